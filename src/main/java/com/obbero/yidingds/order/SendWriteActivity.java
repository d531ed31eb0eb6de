/*
 * Lets the user ship an order. The screen reads the order id from the intent, requests the courier
 * list and builds a picker from it. On submit it checks that a courier and a tracking number are
 * set, then posts both with the user's id and token. A successful send returns RESULT_OK and
 * closes the screen; server failures and missing input are shown as toasts.
 */
package com.obbero.yidingds.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.obbero.http.HttpMethods;
import com.obbero.http.HttpResult;
import com.obbero.util.DialogUtil;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.ListBean;
import com.obbero.yidingds.model.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 发货：选择快递公司，填写快递单号，提交物流信息
 */
public class SendWriteActivity extends BaseActivity implements View.OnClickListener {

    TextView tv_express;
    EditText et_number;
    TextView tv_submit;
    /**
     * Stays null until a successful courier-list reply, so tapping the courier field before that
     * passes null to DialogUtil.showD.
     */
    OptionsPickerView opv;

    private String order_id;
    /**
     * Set only by the picker callback, so it stays empty until a courier is picked, and submit is
     * refused until then.
     */
    private String express;//快递公司

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_write;
    }

    @Override
    protected void initView() {
        setTitlebar(R.string.send_goods, true, 0, R.mipmap.action_menu_arrow_left, false, 0, 0);
        tv_express = (TextView) findViewById(R.id.tv_express);
        et_number = (EditText) findViewById(R.id.et_number);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
    }

    @Override
    protected void initData() {
        // The order id arrives under the key "data" from either startActivity helper.
        order_id = getIntent().getStringExtra("data");
        HttpMethods.getInstance().express_list(this, this);
    }

    @Override
    protected void initListener() {
        tv_express.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_express:
                DialogUtil.showD(this, opv);
                break;
            case R.id.tv_submit:
                // Concatenating with "" turns the Editable into a String; an empty field gives "",
                // which the check below refuses.
                String number = "" + et_number.getText();
                // The courier is checked before the number, so when both are missing only the
                // courier toast appears.
                if (StringUtil.isEmpty(express)) {
                    ToastUtil.showToast(this, "请选择快递公司");
                } else if (StringUtil.isEmpty(number)) {
                    ToastUtil.showToast(this, "请输入快递单号");
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("m_id", UserInfoBean.getInstance().getUserid());
                    params.put("token", UserInfoBean.getInstance().getToken());
                    params.put("order_id", order_id);
                    // The courier's display text picked in the list is sent as logistics_name.
                    params.put("logistics_name", express);
                    params.put("logistics_number", number);
                    HttpMethods.getInstance().order_send(this, this, params);
                }
                break;
        }
    }

    @Override
    public void onNext(Object o, int httpcode) {
        super.onNext(o, httpcode);
        switch (httpcode) {
            case HttpMethods.HTTP_EXPRESS_LIST://快递列表
                ListBean bean = (ListBean) o;
                if (bean.state == 1) {
                    // A new picker is built from each successful courier-list reply; doone gets
                    // the chosen text and its index, and only the text is kept.
                    opv = DialogUtil.getOpv(this, bean.list, "选择快递公司", new DialogUtil.DoWhatData2() {
                        @Override
                        public void doone(String value, int pos) {
                            express = value;
                            tv_express.setText(value);
                        }
                    });
                } else {
                    ToastUtil.showToast(this, bean.message);
                }
                break;
            case HttpMethods.HTTP_ORDERSEND://发货
                HttpResult result = (HttpResult) o;
                if (result.state == 1) {
                    // This result reaches a fragment only when the screen was opened through the
                    // Fragment overload, which uses startActivityForResult.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showToast(this, result.message);
                }
                break;
        }
    }

    /**
     * Starts without asking for a result, so the caller is not told when shipping succeeds.
     */
    public static void startActivity(Context c, String order_id) {
        Intent i = new Intent(c, SendWriteActivity.class);
        i.putExtra("data", order_id);
        c.startActivity(i);
    }

    /**
     * 从订单列表打开，发货后列表刷新
     */
    public static void startActivity(Fragment fragment, String order_id) {
        Intent i = new Intent(fragment.getActivity(), SendWriteActivity.class);
        i.putExtra("data", order_id);
        // OrderFragment does not check request code 100; it refreshes on any RESULT_OK.
        fragment.startActivityForResult(i, 100);
    }
}
