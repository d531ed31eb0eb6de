/*
 * Shows one order and lets the user answer it with a price, either as a breakdown of material,
 * labour and other fees or as one fixed total. initView reads the order state and id from the
 * launching Intent, starts the need_detail request, and lays out the step indicator, the price
 * mode and the bottom labels. onNext later fills the customer fields and the order labels from
 * that reply. Submitting runs checkData to copy the form into fields and sends accept_order. On a
 * successful reply onNext sends a chat message to the customer, opens OrderDetailsActivity, sets
 * RESULT_OK and finishes. The isYi flag is state shared by setYi, checkData and the click
 * handlers, which read it to decide which inputs count.
 */
package com.obbero.yidingds.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.hyphenate.chat.EMMessage;
import com.obbero.http.HttpMethods;
import com.obbero.http.HttpResult;
import com.obbero.util.ChatUtil;
import com.obbero.util.ComponentDigitCtrlFilter;
import com.obbero.util.DialogUtil;
import com.obbero.util.EMChatUtils;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.NeedDetailBean;
import com.obbero.yidingds.model.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

public class OrderDetails2Activity extends BaseActivity implements View.OnClickListener {

    //报价方式
    boolean isYi;//是否为一口价 false 为报价单

    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.iv_four)
    ImageView iv_four;
    @BindView(R.id.iv_five)
    ImageView iv_five;

    //步骤文字
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.tv_five)
    TextView tv_five;

    @BindView(R.id.ll_pic)
    LinearLayout ll_pic;
    @BindView(R.id.ll_wuliu)
    LinearLayout ll_wuliu;

    @BindView(R.id.ll_zongjia)
    LinearLayout ll_zongjia;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.ll_yikoujia_visiably)
    LinearLayout ll_yikoujia_visiably;
    @BindView(R.id.ll_zongfeiyong)
    LinearLayout ll_zongfeiyong;
    @BindView(R.id.tv_pricelist)
    TextView tv_pricelist;
    @BindView(R.id.tv_yikoujia)
    TextView tv_yikoujia;

    //按钮
    @BindView(R.id.tv_button_name)
    TextView tv_button_name;

    @BindView(R.id.tv_order_cl)
    TextView tv_order_cl;
    @BindView(R.id.tv_order_tc)
    TextView tv_order_tc;
    @BindView(R.id.tv_order_jgfw)
    TextView tv_order_jgfw;

    @BindView(R.id.tv_details_order_create_time)
    TextView tv_details_order_create_time;

    @BindView(R.id.tv_order_reply_time)
    TextView tv_order_reply_time;

    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_order_create_time)
    TextView tv_order_create_time;
    @BindView(R.id.tv_order_pay_time)
    TextView tv_order_pay_time;
    @BindView(R.id.tv_jhsj)
    TextView tv_jhsj;

    @BindView(R.id.tv_price_yikoujia)
    TextView tv_price_yikoujia;


    //报价单
    @BindView(R.id.et_clfy)
    EditText et_clfy;
    @BindView(R.id.et_rgfy)
    EditText et_rgfy;
    @BindView(R.id.et_qtfy)
    EditText et_qtfy;

    //一口价
    @BindView(R.id.et_zfy)
    EditText et_zfy;

    //描述
    @BindView(R.id.et_ddms)
    EditText et_ddms;

    @BindView(R.id.et_tcsm)
    EditText et_tcsm;
    @BindView(R.id.et_ylsm)
    EditText et_ylsm;

    /**
     * Step labels and icons in display order, index 0 to 4, so setPos can select one step by
     * position; initView fills both arrays before it calls setPos.
     */
    TextView[] tvs;
    ImageView[] ivs;

    //状态
    private int orderstate;//状态
    //订单号
    private String order_id;
    /**
     * Picker built in initView on tv_jhsj; checkData reads the delivery time back from tv_jhsj's
     * text, not from the picker.
     */
    private TimePickerView tpv;

    private String id;//对方id
    private String user_name;
    private String time;//生成清单时间

    /**
     * logo, id and user_name are set only by a successful HTTP_NEED_DETAIL reply, and are used for
     * the chat message sent after acceptance.
     */
    private String logo;
    /**
     * The four price strings are rewritten by every checkData call, so they always reflect the
     * mode and inputs at the last submit.
     */
    private String o_price;
    private String all_price;
    private String p_price;//人工费
    private String m_price;//材料费
    private String name;//清单描述
    private String theme_sup;//题材说明
    private String material_sup;//材质说明

    private String work_time;//交货时间
    private String pricerange;//价格范围

    private String material;//材质
    private String theme;//题材

    /**
     * Request parameters, created on the first submit and reused by later submits on the same
     * screen, with each key overwritten on each submit.
     */
    private Map<String, String> params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetailsend2;
    }

    @Override
    protected void initView() {
        setTitlebar(R.string.orderdetail, true, 0, R.mipmap.action_menu_arrow_left, true, 0, R.drawable.ic_order_details_kefu);
        // The five step views are put into arrays so setPos can loop over them instead of naming
        // each one.
        tvs = new TextView[5];
        ivs = new ImageView[5];
        tvs[0] = tv_one;
        tvs[1] = tv_two;
        tvs[2] = tv_three;
        tvs[3] = tv_four;
        tvs[4] = tv_five;
        ivs[0] = iv_one;
        ivs[1] = iv_two;
        ivs[2] = iv_three;
        ivs[3] = iv_four;
        ivs[4] = iv_five;
        // The screen starts in quote-list mode, and setYi below shows the breakdown inputs to
        // match.
        isYi = false;
        // Defaults to -1 when the extra is absent, so setPos then selects no step and setData
        // keeps the default layout.
        orderstate = getIntent().getIntExtra("data", -1);
        order_id = getIntent().getStringExtra("datatwo");
        // This request is asynchronous and its result arrives in onNext with code
        // HTTP_NEED_DETAIL. Until then id, user_name and logo stay unset, and the create-time
        // label shows whatever setBottom wrote.
        HttpMethods.getInstance().need_detail(this, this, order_id);
        setYi();
        setPos(orderstate);
        setData();
        setBottom();
        tpv = DialogUtil.getTpv(this, tv_jhsj);
    }

    /**
     * Only state 0 changes the layout: it hides the picture and logistics sections and relabels
     * the submit button, while every other state keeps the layout as inflated.
     */
    private void setData() {
        switch (orderstate) {
            case 0://待回复

                ll_pic.setVisibility(View.GONE);
                ll_wuliu.setVisibility(View.GONE);
                tv_button_name.setText("将订单发给用户");
                break;
            default:
                break;
        }
    }

    /**
     * In quote mode ll_bg and tv_pricelist are selected and the breakdown and total rows show; in
     * fixed mode only tv_yikoujia is selected and only the single-total row shows. This keeps
     * exactly one tab active.
     */
    public void setYi() {
        ll_bg.setSelected(!isYi);
        tv_pricelist.setSelected(!isYi);
        tv_yikoujia.setSelected(isYi);
        if (!isYi) {//报价单
            ll_zongjia.setVisibility(View.VISIBLE);
            ll_yikoujia_visiably.setVisibility(View.VISIBLE);
            ll_zongfeiyong.setVisibility(View.GONE);
        } else {
            ll_yikoujia_visiably.setVisibility(View.GONE);
            ll_zongjia.setVisibility(View.GONE);
            ll_zongfeiyong.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The create-time label is replaced later with the need time from the HTTP_NEED_DETAIL response.
     */
    public void setBottom() {

        tv_details_order_create_time.setText("清单生成时间:" + time);
        tv_details_order_create_time.setVisibility(View.VISIBLE);
        // Only the list create-time label stays visible; the reply, pay and other time labels are
        // hidden on this screen.
        tv_order_reply_time.setVisibility(View.GONE);
        tv_pay_time.setVisibility(View.GONE);
        tv_order_create_time.setVisibility(View.GONE);
        tv_order_pay_time.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        tv_pricelist.setOnClickListener(this);
        tv_yikoujia.setOnClickListener(this);
        tv_button_name.setOnClickListener(this);
        tv_jhsj.setOnClickListener(this);
        // One watcher is shared by all three fee fields, so an edit in any of them sums all three
        // again into tv_price_yikoujia.
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each field is read fresh instead of using s, because s holds only the field that
                // changed. For example, fees of 100, 50 and 20 give 170, which is then passed to
                // getXiaoShu.
                float f1 = StringUtil.strToFloat("" + et_clfy.getText());
                float f2 = StringUtil.strToFloat("" + et_rgfy.getText());
                float f3 = StringUtil.strToFloat("" + et_qtfy.getText());
                float dl = f1 + f2 + f3;
                tv_price_yikoujia.setText(StringUtil.getXiaoShu(dl) + "元");
            }
        };
        et_clfy.addTextChangedListener(tw);
        et_rgfy.addTextChangedListener(tw);
        et_qtfy.addTextChangedListener(tw);
        et_clfy.setFilters(new InputFilter[]{new ComponentDigitCtrlFilter(true, 2)});
        et_rgfy.setFilters(new InputFilter[]{new ComponentDigitCtrlFilter(true, 2)});
        et_qtfy.setFilters(new InputFilter[]{new ComponentDigitCtrlFilter(true, 2)});
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jhsj:
                tpv.show();
                break;
            // The mode switches only when it differs, so a tap on the tab that is already active
            // does nothing.
            case R.id.tv_pricelist:
                if (isYi) {
                    isYi = !isYi;
                    setYi();
                }

                break;
            case R.id.tv_yikoujia:
                if (!isYi) {
                    isYi = !isYi;
                    setYi();
                }

                break;
            case R.id.tv_button_name:
                // Created lazily on the first tap of the submit button.
                if (params == null) {
                    params = new HashMap<>();
                }
                // The two description fields are read here, outside checkData, and are sent
                // without any check.
                theme_sup = "" + et_tcsm.getText();
                material_sup = "" + et_ylsm.getText();
                // An empty result means every required input is filled; otherwise it holds one
                // message for the toast.
                String err = checkData();
                if (StringUtil.isEmpty(err)) {
                    StringUtil.addStrToMap(params, "m_id", UserInfoBean.getInstance().getUserid());
                    StringUtil.addStrToMap(params, "token", UserInfoBean.getInstance().getToken());
                    StringUtil.addStrToMap(params, "order_id", order_id);
                    StringUtil.addStrToMap(params, "material_sup", material_sup);
                    StringUtil.addStrToMap(params, "theme_sup", theme_sup);
                    StringUtil.addStrToMap(params, "m_price", m_price);
                    StringUtil.addStrToMap(params, "p_price", p_price);
                    StringUtil.addStrToMap(params, "o_price", o_price);
                    // checkData refreshes the prices for the current mode; a fixed price sends the
                    // three fees empty.
                    StringUtil.addStrToMap(params, "all_price", all_price);
                    StringUtil.addStrToMap(params, "work_time", work_time);
                    StringUtil.addStrToMap(params, "name", name);
                    // The reply is handled in onNext under code HTTP_ACCEPTORDE.
                    HttpMethods.getInstance().accept_order(this, this, params);
                } else {
                    ToastUtil.showToast(this, err);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Copies the form into fields and returns one error message, or an empty string. Each later
     * failing check overwrites err, so the last failure wins. With every field empty in quote
     * mode, the checks set other fee, labour, material, time and then description, and the toast
     * shows 请输入订单描述.
     */
    private String checkData() {
        String err = "";


        name = "" + et_ddms.getText();
        work_time = "" + tv_jhsj.getText();
        if (isYi) {//一口价
            all_price = "" + et_zfy.getText();
            m_price = p_price = o_price = null;
            if (StringUtil.isEmpty(all_price)) {
                err = "请输入总费用";
            }
        } else {
            m_price = "" + et_clfy.getText();
            p_price = "" + et_rgfy.getText();
            o_price = "" + et_qtfy.getText();
            if (StringUtil.isEmpty(o_price)) {
                err = "请输入其他费用";
            }
            if (StringUtil.isEmpty(p_price)) {
                err = "请输入人工费用";
            }
            if (StringUtil.isEmpty(m_price)) {
                err = "请输入材料费用";
            }
            // The total is taken from the label the watcher keeps, not added up again here, so the
            // request carries the sum the user last saw.
            all_price = StringUtil.getSubStringEnd("" + tv_price_yikoujia.getText());
        }
        if (StringUtil.isEmpty(work_time)) {
            err = "请选择交付时间";
        }
        if (StringUtil.isEmpty(name)) {
            err = "请输入订单描述";
        }
        return err;
    }

    /**
     * Selects only the step whose index equals pos and clears the rest; a pos outside 0 to 4, such
     * as -1, clears all five.
     */
    public void setPos(int pos) {
        for (int i = 0; i < ivs.length; i++) {
            if (pos == i) {
                ivs[i].setSelected(true);
                tvs[i].setSelected(true);
            } else {
                ivs[i].setSelected(false);
                tvs[i].setSelected(false);
            }
        }
    }

    //外部启用接口
    public static void startActivity(Activity activity, int orderstate, String order_id) {
        // Request code 100 lets the caller match the RESULT_OK set after a successful acceptance;
        // the two extra keys are the ones initView reads.
        Intent intent = new Intent(activity, OrderDetails2Activity.class);
        intent.putExtra("data", orderstate);
        intent.putExtra("datatwo", order_id);
        activity.startActivityForResult(intent, 100);
    }

    public static void startActivity(Fragment fragment, int orderstate, String order_id) {
        // Same launch from a Fragment, so the result goes to that fragment's onActivityResult.
        Intent intent = new Intent(fragment.getActivity(), OrderDetails2Activity.class);
        intent.putExtra("data", orderstate);
        intent.putExtra("datatwo", order_id);
        fragment.startActivityForResult(intent, 100);
    }


    /**
     * HTTP_ACCEPTORDE is the accept_order reply and HTTP_NEED_DETAIL is the need_detail reply.
     * Any other code is ignored here after the base class has handled it.
     */
    @Override
    public void onNext(Object o, int httpcode) {
        // The base class sees every reply before the switch below.
        super.onNext(o, httpcode);
        switch (httpcode) {
            case HttpMethods.HTTP_ACCEPTORDE:
                // The cast follows the code: an accept_order reply is a plain HttpResult, and
                // state 1 takes the success path.
                HttpResult result = (HttpResult) o;
                if (result.state == 1) {

                    // This uses the id, user_name and logo filled in by the HTTP_NEED_DETAIL response, plus the
                    // name and all_price last set by checkData.
                    final EMMessage qdMessage = EMChatUtils.createQDMessage(order_id, "订单费用总计为" + all_price, name, ChatUtil.getHXID(id, 0));
                    EMChatUtils.sendMessage(qdMessage, user_name, logo);
                    // The next screen opens with state 1, and finish removes this form so going
                    // back does not return to it.
                    OrderDetailsActivity.startActivity(mContext, 1, order_id, 0);
                    setResult(RESULT_OK);
                    finish();

                } else {
                    ToastUtil.showToast(this, result.message);
                }
                break;
            case HttpMethods.HTTP_NEED_DETAIL:
                // id, user_name and logo are kept for the chat message after acceptance, and the
                // four info strings fill the order labels.
                NeedDetailBean bean = (NeedDetailBean) o;
                if (bean.getState() == 1) {
                    id = bean.getDetail().getUser_id();
                    user_name = bean.getDetail().getUser_name();
                    logo = bean.getDetail().getLogo();
                    String[] info = getOrderInfo(bean.getDetail());
                    tv_order_cl.setText(info[0]);
                    tv_order_tc.setText(info[1]);
                    tv_order_jgfw.setText(info[2]);
                    tv_details_order_create_time.setText("清单生成时间:" + info[3]);

                } else {
                    ToastUtil.showToast(this, bean.message);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds four display strings in fixed slots, which onNext reads by index: 0 material, 1
     * theme, 2 price range, 3 need time.
     */
    public String[] getOrderInfo(NeedDetailBean.DetailBean o) {
        String[] x = new String[4];
        x[0] = "材质:" + o.getMaterial();
        x[1] = "题材:" + o.getTheme();
        // Only the lower bound is checked: an empty down price shows the no-range text whatever
        // the top price is, while down 100 and top 300 give 价格范围:100元-300元.
        if (StringUtil.isEmpty(o.getDown_price())) {
            x[2] = "价格范围:" + "暂无范围";
        } else {
            x[2] = "价格范围:" + o.getDown_price() + "元-" + o.getTop_price() + "元";
        }
        x[3] = o.getNeed_time();
        return x;
    }
}
