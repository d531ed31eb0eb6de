/*
 * Shows the detail of a single work order fetched from the server by the ID in the starting
 * intent, and offers the actions that fit the order's status. initData reads the ID and a
 * custom-order flag and requests the detail. onNext stores the reply in data and calls
 * setOrderInfo, which hides every view listed in ids and then shows only the hint, rows and
 * buttons that match the order's type code. The button handlers in onClick read data and order_id,
 * so they depend on the detail reply having arrived. The delete and address-check replies also
 * come back through onNext, keyed by their request codes.
 */
package com.obbero.yidingds.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbero.http.HttpMethods;
import com.obbero.http.HttpResult;
import com.obbero.util.ChatUtil;
import com.obbero.util.DialogHelper;
import com.obbero.util.EMChatUtils;
import com.obbero.util.GlideUtil;
import com.obbero.util.StringUtil;
import com.obbero.util.TimeUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.chat.ChatActivity;
import com.obbero.yidingds.model.ProductionOrderDetailBean;
import com.obbero.yidingds.model.UserInfoBean;
import com.obbero.yidingds.order.SendWriteActivity;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * 作品 订单详情
 */
public class ProductionOrderDetailActivity extends BaseActivity {
    /**
     * Each rl_ or ll_ container wraps the tv_ value with the matching name; setOrderInfo shows a
     * container only when its value is non-empty, after initVisibleState has hidden it.
     */
    @BindView(R.id.rl_logistics_info)
    RelativeLayout rlLogisticsInfo;
    @BindView(R.id.logistics_info)
    TextView logisticsInfo;
    @BindView(R.id.tv_logistics_info)
    TextView tvLogisticsInfo;
    @BindView(R.id.tv_order_tip)
    TextView tvOrderTip;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_master_name)
    TextView tvMasterName;
    @BindView(R.id.tv_contact_buyers)
    TextView tvContactBuyers;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_production_name)
    TextView tvProductionName;
    @BindView(R.id.tv_production_type)
    TextView tvProductionType;
    @BindView(R.id.tv_production_price)
    TextView tvProductionPrice;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_bug_count)
    TextView tvBugCount;
    @BindView(R.id.tv_carriage_money)
    TextView tvCarriageMoney;
    @BindView(R.id.tv_deliver_goods)
    TextView tvDeliverGoods;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.ll_order_type)
    LinearLayout llOrderType;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.rl_order_create_time)
    LinearLayout rlOrderCreateTime;
    @BindView(R.id.tv_order_cancel_time)
    TextView tvOrderCancelTime;
    @BindView(R.id.rl_order_cancel_time)
    LinearLayout rlOrderCancelTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.rl_order_pay_time)
    LinearLayout rlOrderPayTime;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.rl_delivery_time)
    LinearLayout rlDeliveryTime;
    @BindView(R.id.tv_receiving_time)
    TextView tvReceivingTime;
    @BindView(R.id.rl_receiving_time)
    LinearLayout rlReceivingTime;
    @BindView(R.id.tv_evaluation_time)
    TextView tvEvaluationTime;
    @BindView(R.id.rl_evaluation_time)
    LinearLayout rlEvaluationTime;
    @BindView(R.id.tv_inquiry_feeling)
    TextView tvInquiryFeeling;
    @BindView(R.id.tv_look_evaluate)
    TextView tvLookEvaluate;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.rl_service_time)
    LinearLayout rlServiceTime;
    @BindView(R.id.tv_customer_service_intervention)
    TextView tvCustomerServiceIntervention;
    @BindView(R.id.tv_handle_finish_time)
    TextView tvHandleFinishTime;
    @BindView(R.id.rl_handle_finish_time)
    LinearLayout rlHandleFinishTime;
    @BindView(R.id.tv_handel_result)
    TextView tvHandelResult;
    @BindView(R.id.tv_reminder_delivery)
    TextView tvReminderDelivery;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;

    /**
     * Filled in initData from the intent extras "data" and "datatwo". An order_type of "1" marks a
     * custom order, which changes both the deliver flow and the product image.
     */
    private String order_id, order_type;
    /**
     * Holds the most recent detail reply and stays null until one arrives; it is replaced even
     * when the reply's state is not 1.
     */
    private ProductionOrderDetailBean data;

    //属于这个界面要初始化成gone的id
    Integer[] ids = {R.id.ll_order_type, R.id.rl_order_create_time, R.id.rl_order_cancel_time,
            R.id.rl_order_pay_time, R.id.rl_delivery_time, R.id.rl_receiving_time, R.id.rl_evaluation_time,
            R.id.rl_service_time, R.id.rl_handle_finish_time, R.id.tv_contact_buyers, R.id.tv_deliver_goods, R.id.tv_delete_order, R.id.tv_reminder_delivery,
            R.id.tv_look_evaluate, R.id.tv_customer_service_intervention, R.id.tv_inquiry_feeling, R.id.tv_handel_result
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_production_order_detail;
    }

    @Override
    protected void initView() {
        setTitlebar(0, true, 0, R.mipmap.action_menu_arrow_left, false, 0, 0);
    }


    @Override
    protected void initListener() {

    }

    /**
     * This activity is passed twice to the request, and the reply is handled in onNext under
     * HTTP_PRODECTION_ORDER_DETAIL.
     */
    @Override
    protected void initData() {
        order_id = getIntent().getStringExtra("data");//订单ID
        order_type= getIntent().getStringExtra("datatwo");//是否为定制订单
        HttpMethods.getInstance().production_order_detail(this, this, order_id);
    }

    /**
     * Starts the page for a result so the fragment can read the "delete_order" flag set in onNext.
     * The extra keys used here must match the ones initData reads.
     */
    public static void startActivity(Fragment fragment, String id,String type, int requestCode) {
        Intent i = new Intent(fragment.getActivity(), ProductionOrderDetailActivity.class);
        i.putExtra("data", id);
        i.putExtra("datatwo", type);
        fragment.startActivityForResult(i, requestCode);
    }

    @Override
    public void onNext(Object object, int httpcode) {
        super.onNext(object, httpcode);
        switch (httpcode) {
            case HttpMethods.HTTP_PRODECTION_ORDER_DETAIL://订单详情
                data = (ProductionOrderDetailBean) object;
                // A state of 1 means the detail is usable; any other state only shows the server
                // message and leaves every view unfilled.
                if (data.getState() == 1) {
                    setOrderInfo();
                } else {
                    ToastUtil.showToast(this, data.getMessage());
                }

                break;
            // Callers started this page with startActivityForResult. The "delete_order" flag tells
            // them the order is gone before this page closes; a refused delete only shows why.
            case HttpMethods.HTTP_DELETE_ORDER://删除订单
                HttpResult deleted = (HttpResult) object;
                if (deleted.state == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("delete_order", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showToast(this, deleted.message);
                }
                break;
            case HttpMethods.HTTP_JUDGMENT_ADDRESS://判断是否选择过收货地址
                HttpResult httpResult = (HttpResult) object;
                // The server must report state 1 and also type "1" (buyer has chosen an address)
                // before SendWriteActivity opens. A state of 1 with any other type shows a fixed
                // notice, and this page stays open.
                if (httpResult.state == 1) {
                    if (httpResult.type.equals("1")) {
                        SendWriteActivity.startActivity(this, order_id);
                        finish();
                    } else {
                        ToastUtil.showToast(this, "用户暂未选择收货地址");
                    }
                } else {
                    ToastUtil.showToast(this, httpResult.message);
                }
                break;
        }
    }

    @OnClick({R.id.rl_logistics_info, R.id.tv_contact_buyers, R.id.tv_deliver_goods, R.id.tv_delete_order,
            R.id.tv_reminder_delivery,
            R.id.tv_look_evaluate, R.id.tv_customer_service_intervention, R.id.tv_inquiry_feeling
    })
    public void onClick(View view) {
        // Every id handled here is also listed in ids, except rl_logistics_info, so most of these
        // buttons are visible only when setOrderInfo has shown them for the current status.
        switch (view.getId()) {
            case R.id.rl_logistics_info://查看物流信息
                Intent intent = new Intent(this, OrderLogisticsActivity.class);
                intent.putExtra("order_id", order_id);
                startActivity(intent);
                break;
            case R.id.tv_contact_buyers://联系买手
            case R.id.tv_reminder_delivery://提醒发货
            case R.id.tv_inquiry_feeling://询问感受
                // These three buttons share one action: open a chat with the order's user. The
                // chat ID is built from data.getUser_id(), and the name and avatar come from the
                // same detail.
                String hxId = ChatUtil.getHXID(data.getUser_id(), 0);
                intent = new Intent(this, ChatActivity.class);
                intent.putExtras(EMChatUtils.getBundle(hxId, data.getUser_name(), data.getUser_logo()));
                startActivity(intent);
                break;
            case R.id.tv_deliver_goods://发货
                // Custom orders (order_type "1") first ask the server whether the buyer chose an
                // address. The reply arrives as HTTP_JUDGMENT_ADDRESS, which opens
                // SendWriteActivity. Other orders go there directly.
                if (order_type.equals("1")) {
                    HttpMethods.getInstance().judgment_address(this, this, order_id, UserInfoBean.getInstance().getUserid(), UserInfoBean.getInstance().getToken());// 是否选择收货地址
                } else {
                    // The non-custom path passes the order ID taken from the detail reply, while
                    // the custom path passes the order_id read from the intent.
                    SendWriteActivity.startActivity(this, data.getOrder_id());//提交物流信息
                    finish();
                }
                break;
            case R.id.tv_delete_order://删除订单
                // Choosing the negative button sends nothing and leaves the page as it is.
                DialogHelper.showDialog(this, "是否确认删除", new DialogHelper.DialogInterface() {
                    @Override
                    public void onPositive() {
                        // The delete request is sent only after the user confirms. Its reply
                        // arrives as HTTP_DELETE_ORDER.
                        HttpMethods.getInstance().delete_order(ProductionOrderDetailActivity.this, ProductionOrderDetailActivity.this, order_id, UserInfoBean.getInstance().getUserid());
                    }

                    @Override
                    public void onNegative() {
                    }
                });
                break;
            case R.id.tv_look_evaluate://查看评价
                // Opens the review page with no order ID or any other extra attached.
                startActivity(ActorCommentActivity.class);
                break;
            case R.id.tv_customer_service_intervention:
                // Only shows an information dialog that can be dismissed. No request is sent and
                // nothing on the page changes.
                new MaterialDialog.Builder(this)
                        .cancelable(true).canceledOnTouchOutside(true)
                        .content(getString(R.string.order_intervention_tip))
                        .positiveText(getString(R.string.i_know))
                        .positiveColor(getResources().getColor(R.color.colorPrimary))
                        .show();

                break;
        }
    }

    private void setOrderInfo() {
        // Resetting comes first, so every view in ids stays hidden unless one branch below or a
        // non-empty field shows it again.
        initVisibleState();
        String title = "";
        // The type string is parsed with Integer.valueOf, so a non-numeric type throws
        // NumberFormatException. A code not listed here, such as 1 or 8, leaves the title empty
        // and the page in its reset state.
        switch (Integer.valueOf(data.getType())) {
            case 2://待支付
                title = "待支付";
                // Status 2 is the only one that uses a red tip. initVisibleState restores the
                // default icon and colour before any branch runs.
                setTvDrawable(tvOrderTip, R.drawable.icon_pruduction_order_tip_red, DrawableDirection.DrawableLeft);
                tvOrderTip.setTextColor(getResources().getColor(R.color.red_EB4E3B));
                //提醒时间 = 下单时间+24小时
                Date time = null;
                try {
                    // The creation time is parsed with TimeUtil format 3. If parsing fails, time
                    // stays null and no countdown text is set.
                    time = TimeUtil.getFormat(3).parse(data.getCreate_time());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (time != null) {
                    // The deadline is the creation time plus 86,400,000 ms. For an order created 3
                    // hours ago, the deadline is 21 hours away and getTime returns "0天21小时".
                    tvOrderTip.setText(String.format(getString(R.string.order_time_tip),
                            getTime(time.getTime() + 1000 * 60 * 60 * 24L)));
                }
                tvContactBuyers.setVisibility(View.VISIBLE);
                break;
            case 3://待发货
                title = "待发货";
                tvOrderTip.setText(getString(R.string.order_delivery_tip));
                tvDeliverGoods.setVisibility(View.VISIBLE);
                break;
            case 4://待收货
                title = "待收货";
                tvOrderTip.setText(getString(R.string.order_receipt_tip));
                // Statuses 4, 5, 6, 7 and 9 show the logistics row. It is filled with the send
                // time while awaiting receipt, and with the receipt time after that.
                setLogisticsInfoText(R.string.logisticsInfo_tip_send, data.getSend_time());
                tvReminderDelivery.setVisibility(View.VISIBLE);
                break;
            case 5://待评价
                title = "待评价";
                tvOrderTip.setText(getString(R.string.order_evaluate_tip));
                setLogisticsInfoText(R.string.logisticsInfo_tip_sign_in, data.getGet_time());
                tvInquiryFeeling.setVisibility(View.VISIBLE);
                break;
            case 6://待处理
                title = "待处理";
                tvOrderTip.setText(getString(R.string.order_pending_treatmen_ttip));
                setLogisticsInfoText(R.string.logisticsInfo_tip_sign_in, data.getGet_time());
                tvCustomerServiceIntervention.setVisibility(View.VISIBLE);
                break;
            case 7://已完成
                title = "已完成";
                tvOrderTip.setText(getString(R.string.order_finish_tip));
                setLogisticsInfoText(R.string.logisticsInfo_tip_sign_in, data.getGet_time());
                tvLookEvaluate.setVisibility(View.VISIBLE);
                break;
            case 9://已处理
                title = "已处理";
                tvOrderTip.setText(getString(R.string.order_already_processed_tip));
                setLogisticsInfoText(R.string.logisticsInfo_tip_sign_in, data.getGet_time());
                tvHandelResult.setVisibility(View.VISIBLE);
                tvHandelResult.setText(data.getSystem_content());
                tvDeleteOrder.setVisibility(View.VISIBLE);
                break;
            case 10:
                //无效
                title = "无效订单";
                break;
        }
        // Type 10 sets only this title; the type-specific hint and buttons stay in their reset
        // state.
        mToolbarTitle.setText(title);
        //填充买家信息
        tvMasterName.setText(data.getUser_name());
        GlideUtil.getInstance().loadCircleHearImage(ivHead, data.getUser_logo());
        //填充商品信息
        if(order_type.equals("1")) {
            // Custom orders show a fixed local icon instead of the work's logo.
            GlideUtil.getInstance().loadImage(this, ivPhoto, R.drawable.icon_customization, true);
        }else {
            GlideUtil.getInstance().loadImage(this, ivPhoto, data.getZp_logo(), true);
        }
        tvProductionName.setText(data.getZp_name());
        tvProductionPrice.setText(String.format(getString(R.string.money_value), data.getDown_price()));
        tvBugCount.setText(String.format(getString(R.string.cout_value), data.getNum()));
        tvCarriageMoney.setText(String.format(getString(R.string.money_value), data.getZp_freight()));
        tvTotal.setText(String.format(getString(R.string.money_value), data.getAll_price()));
        tvContent.setText(data.getUser_content());
        // Joins the order's parameters as "title:content" pairs separated by commas. For example,
        // entries Color/Red and Size/L give "Color:Red,Size:L". The length check keeps a comma
        // from appearing before the first pair. A null or empty list leaves tvProductionType
        // unchanged.
        List<ProductionOrderDetailBean.CsBean> csBeen = data.getZp_cs();
        if (csBeen != null && csBeen.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (ProductionOrderDetailBean.CsBean csBean : csBeen) {
                if (sb.toString().length() > 0) {
                    sb.append(",");
                }
                sb.append(csBean.getTitle()).append(":").append(csBean.getContent());
            }
            tvProductionType.setText(sb.toString());
        }
        //填充订单详情
        setTextAndVisible(llOrderType, tvOrderType, data.getOrder_type());
        setTextAndVisible(rlOrderCreateTime, tvOrderCreateTime, data.getCreate_time());
        setTextAndVisible(rlOrderCancelTime, tvOrderCancelTime, data.getCancel_time());
        setTextAndVisible(rlOrderPayTime, tvOrderPayTime, data.getPay_time());
        setTextAndVisible(rlDeliveryTime, tvDeliveryTime, data.getSend_time());
        setTextAndVisible(rlReceivingTime, tvReceivingTime, data.getGet_time());
        setTextAndVisible(rlEvaluationTime, tvEvaluationTime, data.getEvaluate_time());
        setTextAndVisible(rlServiceTime, tvServiceTime, data.getService_time());
        setTextAndVisible(rlHandleFinishTime, tvHandleFinishTime, data.getService_end_time());
        //有地址的情况下
        if (hasAddress()) {
            //填充收货人信息
            tvReceiverName.setText(data.getReceivename());
            tvReceiverPhone.setText(data.getReceivephone());
            tvAddress.setText(data.getReceiveaddress());
            rlAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the given template with the time and shows the logistics row. rlLogisticsInfo is not
     * in ids, so once shown it is never hidden again.
     */
    private void setLogisticsInfoText(@StringRes int stringRes, String time) {
        tvLogisticsInfo.setText(String.format(getString(stringRes), time));
        rlLogisticsInfo.setVisibility(View.VISIBLE);
    }

    /**
     * 设置view的显示状态并且在tv中显示文字内容
     */
    private void setTextAndVisible(View view, TextView tv, String str) {
        // When str is empty by StringUtil.isEmpty, neither the container's visibility nor the text
        // changes.
        if (!StringUtil.isEmpty(str)) {
            view.setVisibility(View.VISIBLE);
            tv.setText(str);
        }

    }


    /**
     * 重置提示样式并隐藏ids中的所有view
     */
    private void initVisibleState() {
        // Restores the default tip icon and colour. Status 2 overrides both after this call.
        setTvDrawable(tvOrderTip, R.drawable.icon_pruduction_order_tip, DrawableDirection.DrawableLeft);
        tvOrderTip.setTextColor(getResources().getColor(R.color.tv_black_6b));

        for (int i = 0; i < ids.length; i++) {
            // Each id must exist in the current layout; a missing one makes findById return null
            // and setVisibility throws.
            ButterKnife.<View>findById(this, ids[i]).setVisibility(View.GONE);
        }
    }


    /**
     * 判断是否含有地址
     *
     * @return true:含有地址，false：无地址
     */
    private boolean hasAddress() {
        // All three receiver fields must be non-empty. If any one is missing, the whole address
        // block is skipped.
        return (data != null && !TextUtils.isEmpty(data.getReceivename())
                && !TextUtils.isEmpty(data.getReceivephone())
                && !TextUtils.isEmpty(data.getReceiveaddress()));

    }

    /**
     * Selects which compound-drawable slot setTvDrawable fills. This file only ever passes
     * DrawableLeft.
     */
    enum DrawableDirection {
        DrawableLeft, DrawableRight, DrawableTop, DrawableBottom;
    }

    private void setTvDrawable(TextView tv, int drawableId, DrawableDirection direction) {
        @SuppressWarnings("deprecation")
        // 取得指定id的资源图片
                        Drawable drawable_n = getResources().getDrawable(drawableId);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum
        // size here; a drawable with empty bounds would not be drawn. The other three slots are
        // passed null, which clears any drawable already there.
        drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
        switch (direction) {
            case DrawableLeft:
                tv.setCompoundDrawables(drawable_n, null, null, null);
                break;
            case DrawableRight:
                tv.setCompoundDrawables(null, null, drawable_n, null);
                break;
            case DrawableTop:
                tv.setCompoundDrawables(null, drawable_n, null, null);
                break;
            case DrawableBottom:
                tv.setCompoundDrawables(null, null, null, drawable_n);
                break;
        }
    }

    /**
     * 把毫秒级时间与当前时间的差转化为X天X小时
     */
    public String getTime(long time) {
        // Subtracts the current time from the target, then uses integer division that truncates,
        // so minutes are dropped. For example, 30 hours ahead (108,000,000 ms) gives day 1 and
        // hour 6, which is "1天6小时". A target 2 hours in the past gives day 0 and hour -2, which is
        // "0天-2小时".
        StringBuffer sb = new StringBuffer();
        long dt = time - System.currentTimeMillis();
        long day = dt / (1000 * 60 * 60 * 24);// 相差的日数
        long hour = (dt % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);// 相差的小时
        sb.append(day).append("天").append(hour).append("小时");
        return sb.toString();
    }
}
