/*
 * Collects an order's name, unit price, freight, quantity and payment ratio, keeps a running total
 * on screen, and submits them through HttpMethods. The quantity buttons and the text watcher on
 * both price fields all lead to changeTotalPrice, which recomputes the total each time from the
 * current field text and works_count. send checks the name, price and freight before building the
 * request map. The server reply arrives in onNext under HTTP_SEND_ORDER, which on success hands
 * the order id, name and computed amount back to the caller through setResult and closes the page.
 * The counterpart's user id comes from the "data" extra that startActivity puts on the intent.
 */
package com.obbero.yidingds.order;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.obbero.http.HttpMethods;
import com.obbero.http.HttpResult;
import com.obbero.util.DialogUtil;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.UserInfoBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 发起订单
 */

public class GenerateOrderActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.view_proportion_reduce)
    View viewProportionReduce;
    @BindView(R.id.view_proportion_add)
    View viewProportionAdd;
    @BindView(R.id.tv_proportion)
    TextView tvProportion;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.et_works_price)
    EditText etWorksPrice;
    @BindView(R.id.et_freight)
    EditText etFreight;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_works_name)
    EditText etWorksName;


    /**
     * Quantity of works; starts at 1 and cannot go below 1, because the reduce button only
     * decrements when it is not already 1.
     */
    private int works_count = 1;
    /**
     * Picker choices "1" through "20", filled in initData.
     */
    private ArrayList<String> proprotionList;

    /**
     * Chosen payment ratio; stays 1 until the user picks a value from the picker.
     */
    private int payment_ratio = 1;
    private String user_id;
    /**
     * Built on the first tap of the ratio row and reused on every later tap, so the choice list is
     * fixed once created.
     */
    public OptionsPickerView optionsPickerView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_generate_order;
    }

    @Override
    protected void initView() {
        setTitlebar(R.string.launch_order, true, 0, R.mipmap.action_menu_arrow_left, false, 0, 0);
        // Both amount labels start at "0" so they read sensibly before anything is typed.
        tvOrderAmount.setText(String.format(getString(R.string.order_total_amount),"0"));
        tvFreight.setText(String.format(getString(R.string.contains_freight),"0"));
    }

    @Override
    protected void initListener() {
        // The activity itself is the watcher for both fields, so an edit in either one recomputes
        // the total.
        etFreight.addTextChangedListener(this);
        etWorksPrice.addTextChangedListener(this);
        StringUtil.setPricePoint(etWorksPrice);
        StringUtil.setPricePoint(etFreight);
    }

    @Override
    protected void initData() {
        // Counterpart user id put here by startActivity; it is sent as "user_id" with the order.
        user_id = getIntent().getStringExtra("data");

        proprotionList = new ArrayList<>();
        // i runs from 1 to 20 inclusive, giving twenty choices.
        for (int i = 1; i < 21; i++) {
            proprotionList.add(String.valueOf(i));
        }

    }

    @OnClick({R.id.iv_reduce, R.id.iv_add, R.id.ll_proportion, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_reduce:
                // Tapping reduce at 1 does nothing, and the total is not recomputed.
                if (works_count != 1) {
                    works_count--;
                    tvCount.setText(String.valueOf(works_count));
                    changeTotalPrice();
                }
                break;
            case R.id.iv_add:
                works_count++;
                tvCount.setText(String.valueOf(works_count));
                changeTotalPrice();
                break;
            case R.id.ll_proportion:
                if (optionsPickerView == null) {
                    optionsPickerView = DialogUtil.getOpv(this, proprotionList, "支付比例", new DialogUtil.DoWhatData() {
                        @Override
                        public void doone(String data) {
                            // The picker hands back one of the proprotionList strings, so this
                            // parses to an integer from 1 to 20.
                            payment_ratio = Integer.valueOf(data);
                            tvProportion.setText(String.format(getString(R.string.payment_ratio), payment_ratio));
                        }
                    });
                }
                optionsPickerView.show();
                break;

            case R.id.tv_send:
                send();
                break;
        }
    }

    /**
     * 入口
     *
     * @param c
     * @param user_id
     */
    public static void startActivity(Context c, String user_id) {
        Intent i = new Intent(c, GenerateOrderActivity.class);
        i.putExtra("data", user_id);
        c.startActivity(i);
    }


    /**
     * Left empty; only afterTextChanged is used to drive the total.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after any edit to either the price field or the freight field.
        changeTotalPrice();
    }


    /**
     *发送订单
     */
    private void send() {
        String work_name = etWorksName.getText().toString().trim();
        String work_price = etWorksPrice.getText().toString().trim();
        String work_freight = etFreight.getText().toString().trim();
        String description = etDescription.getText().toString().trim();
        // Checks run in order, and the first empty field shows its toast and stops the send; the
        // description may be left empty.
        if (StringUtil.isEmpty(work_name)) {
            ToastUtil.showToast(this, "请输入订单名称");
        } else if (StringUtil.isEmpty(work_price)) {
            ToastUtil.showToast(this, "请输入作品单价");
        } else if (StringUtil.isEmpty(work_freight)) {
            ToastUtil.showToast(this, "请输入运费");
        } else {
            HashMap<String,String> map = new HashMap<>();
            map.put("ds_id", UserInfoBean.getInstance().getUserid());
            map.put("token", UserInfoBean.getInstance().getToken());
            map.put("user_id",user_id);
            map.put("num", String.valueOf(works_count));
            map.put("money",work_price);
            map.put("freight",work_freight);
            // The ratio is sent as the formatted payment_ratio resource text rather than as the
            // bare number.
            map.put("proportion",getString(R.string.payment_ratio,payment_ratio));
            map.put("content",description);
            map.put("name",work_name);

            // The reply is not handled here; it comes back later through onNext with
            // HTTP_SEND_ORDER.
            HttpMethods.getInstance().send_order(this,this,map);

        }
    }

    /**
     * 修改总价
     */
    private void changeTotalPrice() {
        // An empty field counts as zero. Example: price "12.5", count 3 and freight "8" give 12.5
        // × 3 = 37.5, plus 8 = 45.5.
        String work_price = etWorksPrice.getText().toString().trim();
        String work_freight = etFreight.getText().toString().trim();
        BigDecimal allPrice = new BigDecimal(0);
        BigDecimal freightDecimal = new BigDecimal(0);

        if(!TextUtils.isEmpty(work_freight)){
            // Adding to zero just yields the typed freight value.
            freightDecimal = new BigDecimal(work_freight).add(freightDecimal);
        }

        if (!TextUtils.isEmpty(work_price)) {
            allPrice = allPrice.add(new BigDecimal(work_price).multiply(new BigDecimal(works_count)));
        }
        allPrice = allPrice.add(freightDecimal);
        // Freight is shown on its own line as well as being included in the total.
        tvFreight.setText(String.format(getString(R.string.contains_freight),freightDecimal));
        tvOrderAmount.setText(String.format(getString(R.string.order_total_amount), allPrice.toString()));
    }

    @Override
    public void onNext(Object o, int httpcode) {
        // The base handler runs first, before this page reacts to the reply.
        super.onNext(o, httpcode);
        switch (httpcode) {
            // Only HTTP_SEND_ORDER is handled here. State 1 means the order was accepted, and anything
            // else shows the server's message while the page stays open.
            case HttpMethods.HTTP_SEND_ORDER:
                HttpResult r = (HttpResult) o;
                if(r.state == 1){
                    ToastUtil.showToast(this,"订单发送成功");
                    Intent data = new Intent();
                    // The server's order id goes back to the calling screen under "data".
                    data.putExtra("data",r.order_id);
                    data.putExtra("dataone",etWorksName.getText().toString().trim());
                    // Recomputes the same unit price × count + freight total as changeTotalPrice
                    // from the current fields, with "元" appended for display.
                    data.putExtra("datatwo",new BigDecimal(etWorksPrice.getText().toString().trim()).multiply(new BigDecimal(works_count))
                            .add(new BigDecimal(etFreight.getText().toString().trim())).toString() + "元");
                    setResult(RESULT_OK,data);
                    finish();
                }else{
                    ToastUtil.showToast(this,r.message);
                }

                break;
        }
    }
}
