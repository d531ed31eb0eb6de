/*
 * Binds order rows that use different layouts. The constructor maps each MultipleItem type
 * constant to a layout, and convert fills the row for its view type from the wrapped OrderBean.
 * Inside a view type, the bean's getType() status code picks the status label and, for product
 * orders, which action button is shown. For product rows,
 * setVisibleAndaddOnClickForProductionOrder first registers clicks on all seven action buttons and
 * hides them, then one button is made visible for the status. The price summary is styled by
 * getSpannable. Clicks on views registered with addOnClickListener reach listeners through the
 * base adapter's child-click mechanism.
 */
package com.obbero.yidingds.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.customview.MultiImageView;
import com.obbero.util.DisplayUtil;
import com.obbero.util.GlideUtil;
import com.obbero.util.StringUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.model.OrderBean;

import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    /**
     * Registers one layout per type constant; the switch in convert handles the same six
     * constants.
     */
    public MultipleItemQuickAdapter(Context context, List<MultipleItem> data) {
        super(data);
        addItemType(MultipleItem.ORDER_DJD, R.layout.item_mine_order1);
        addItemType(MultipleItem.ORDER_DZF, R.layout.item_mine_order2);
        addItemType(MultipleItem.ORDER_DFH, R.layout.item_mine_order4);
        addItemType(MultipleItem.ORDER_DSH, R.layout.item_mine_order5);
        addItemType(MultipleItem.ORDER_DPJ, R.layout.item_mine_order6);
        addItemType(MultipleItem.ORDER_PRODUCTION, R.layout.rv_item_production_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        OrderBean content = item.getContent();
        // The view type is the value that item.getItemType() returned, which selects both the
        // layout and the branch here.
        switch (helper.getItemViewType()) {
            case MultipleItem.ORDER_DJD:
                // Status 1 shows the bottom bar and images, and status 8 hides them; rows with any
                // other code keep whatever visibility the recycled view already had.
                switch (content.getType()) {
                    case 1:
                        helper.getView(R.id.rl_bottom).setVisibility(View.VISIBLE);
                        // The image grid is filled only when there are reference pictures, but it
                        // is made visible for status 1 either way.
                        if (content.refer_pic != null && content.refer_pic.size() > 0) {
                            MultiImageView multiImagView = helper.getView(R.id.multiImagView);
                            multiImagView.setList(StringUtil.gettolist(content.refer_pic, 0));
                        }
                        helper.getView(R.id.multiImagView).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_orderstatus, "待接单");
                        break;
                    case 8:
                        helper.setText(R.id.tv_orderstatus, "已拒绝");
                        helper.getView(R.id.multiImagView).setVisibility(View.GONE);
                        helper.getView(R.id.rl_bottom).setVisibility(View.GONE);
                        break;
                }
                helper.addOnClickListener(R.id.tv_one);
                helper.addOnClickListener(R.id.tv_two);
                helper.setText(R.id.tv_dsname, content.user_name);
                helper.setText(R.id.tv_material, "材质:" + content.material);
                helper.setText(R.id.tv_theme, "题材:" + content.theme);
                // For example, down_price 100 and top_price 300 give "价格范围:100元-300元".
                helper.setText(R.id.tv_pricerange, "价格范围:" + content.down_price + "元-" + content.top_price + "元");
                helper.setText(R.id.tv_hope_time, "完成时间:" + content.hope_time);
                helper.setText(R.id.tv_refer_pic_num, "参考图*:" + content.refer_pic_num + "张");
                GlideUtil.getInstance().loadCircleImage(helper.getView(R.id.iv_header), content.logo);
                break;
            case MultipleItem.ORDER_DZF:
                helper.setText(R.id.tv_dsname, content.user_name);
                helper.setText(R.id.tv_name, content.name);
                helper.setText(R.id.tv_time, content.work_time + "成品并发货");
                helper.setText(R.id.tv_totalprice, content.all_price + "元");
                GlideUtil.getInstance().loadCircleImage(helper.getView(R.id.iv_header), content.logo);
                break;
            case MultipleItem.ORDER_DFH:
                helper.setText(R.id.tv_dsname, content.user_name);
                helper.setText(R.id.tv_name, content.name);
                helper.setText(R.id.tv_time, content.work_time + "成品并发货");
                helper.setText(R.id.tv_totalprice, content.all_price + "元");
                GlideUtil.getInstance().loadCircleImage(helper.getView(R.id.iv_header), content.logo);
                //发货按钮
                helper.addOnClickListener(R.id.tv_one);
                // The ship button is drawn in its selected state only when send == 1.
                helper.getView(R.id.tv_one).setSelected(content.send == 1);
                break;
            case MultipleItem.ORDER_DSH:
                helper.setText(R.id.tv_dsname, content.user_name);
                helper.setText(R.id.tv_name, content.name);
                helper.setText(R.id.tv_time, content.work_time + "成品并发货");
                helper.setText(R.id.tv_totalprice, content.all_price + "元");
                GlideUtil.getInstance().loadCircleImage(helper.getView(R.id.iv_header), content.logo);
                break;
            case MultipleItem.ORDER_DPJ:
                // Maps status codes 5, 6, 7, 9 and 10 to labels; any other code leaves the
                // previous label on a recycled row.
                switch (content.getType()) {
                    case 5:
                        helper.setText(R.id.tv_orderstatus, "待评价");
                        break;
                    case 6:
                        helper.setText(R.id.tv_orderstatus, "待调节");
                        break;
                    case 7:
                        helper.setText(R.id.tv_orderstatus, "已完成");
                        break;
                    case 9:
                        helper.setText(R.id.tv_orderstatus, "已调解");
                        break;
                    case 10:
                        helper.setText(R.id.tv_orderstatus, "无效订单");
                        break;
                }
                helper.setText(R.id.tv_dsname, content.user_name);
                helper.setText(R.id.tv_name, content.name);
                helper.setText(R.id.tv_time, content.work_time + "成品并发货");
                helper.setText(R.id.tv_totalprice, content.all_price + "元");
                GlideUtil.getInstance().loadCircleImage(helper.getView(R.id.iv_header), content.logo);
                break;
            case MultipleItem.ORDER_PRODUCTION:
                // This must run before the status switch below, so every button starts hidden and
                // only the one chosen for the status is shown.
                setVisibleAndaddOnClickForProductionOrder(helper);
                // o_type "1" shows a fixed customization icon and user_content; any other value
                // lists zp_cs and shows zp_logo.
                if (item.getO_type().equals("1")) {
                    GlideUtil.getInstance().loadImage(mContext, helper.getView(R.id.iv_photo), R.drawable.icon_customization, true);
                    helper.setText(R.id.tv_production_type, content.user_content);
                } else {
                    List<OrderBean.CsBean> zp_cs = content.zp_cs;
                    // If zp_cs is null or empty, tv_production_type is not set and keeps its
                    // previous text.
                    if (zp_cs != null && zp_cs.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (OrderBean.CsBean csBean : zp_cs) {
                            // A comma goes before every entry except the first; entries {A, x} and
                            // {B, y} give "A x,B y".
                            if (sb.toString().length() > 0) {
                                sb.append(",");
                            }
                            sb.append(csBean.cs_title).append(" ").append(csBean.cs_content);
                        }
                        helper.setText(R.id.tv_production_type, sb.toString());
                    }
                    GlideUtil.getInstance().loadImage(mContext, helper.getView(R.id.iv_photo), content.zp_logo, true);
                }

                helper.setText(R.id.tv_master_name, content.user_name);
                helper.setText(R.id.tv_production_name, content.zp_name);
                helper.setText(R.id.tv_production_price, String.format(mContext.getResources().getString(R.string.money_value), content.down_price));
                helper.setText(R.id.tv_bug_count, String.format(mContext.getResources().getString(R.string.cout_value), content.num));
                GlideUtil.getInstance().loadCircleHearImage(helper.getView(R.id.iv_head), content.logo);
                // The order_total format receives num, all_price and zp_freight in that order;
                // getSpannable then styles it by searching for the characters 计, 件 and 元.
                String total = String.format(mContext.getResources().getString(R.string.order_total), content.num, content.all_price, content.zp_freight);
                helper.setText(R.id.tv_info, getSpannable(total, mContext));


                // Each status shows its label and at most one button; 9 and 10 both show the
                // delete button, and unlisted codes leave all seven buttons hidden.
                switch (content.getType()) {
                    case 2:
                        setText(helper, "待支付");
                        helper.setVisible(R.id.tv_contact_buyers, true);
                        break;
                    case 3:
                        setText(helper, "待发货");
                        helper.setVisible(R.id.tv_deliver_goods, true);
                        break;
                    case 4:
                        setText(helper, "待收货");
                        helper.setVisible(R.id.tv_reminder_delivery, true);
                        break;
                    case 5:
                        setText(helper, "待评价");
                        helper.setVisible(R.id.tv_inquiry_feeling, true);
                        break;
                    case 6:
                        setText(helper, "待处理");
                        helper.setVisible(R.id.tv_customer_service_intervention, true);
                        break;
                    case 7:
                        setText(helper, "已完成");
                        helper.setVisible(R.id.tv_look_evaluate, true);
                        break;
                    case 9:
                        setText(helper, "已处理");
                        helper.setVisible(R.id.tv_delete_order, true);
                        break;
                    case 10:
                        setText(helper, "无效订单");
                        helper.setVisible(R.id.tv_delete_order, true);
                        break;
                }
        }
    }


    /**
     * Writes the product-order status label into tv_order_state.
     */
    public void setText(BaseViewHolder baseViewHolder, String text) {
        baseViewHolder.setText(R.id.tv_order_state, text);
    }

    /**
     * Registers click callbacks on all seven action buttons and hides them all; the caller then
     * makes only the button for the current status visible.
     */
    public void setVisibleAndaddOnClickForProductionOrder(BaseViewHolder baseViewHolder) {
        baseViewHolder.addOnClickListener(R.id.tv_contact_buyers);
        baseViewHolder.addOnClickListener(R.id.tv_deliver_goods);
        baseViewHolder.addOnClickListener(R.id.tv_delete_order);
        baseViewHolder.addOnClickListener(R.id.tv_reminder_delivery);
        baseViewHolder.addOnClickListener(R.id.tv_look_evaluate);
        baseViewHolder.addOnClickListener(R.id.tv_inquiry_feeling);
        baseViewHolder.addOnClickListener(R.id.tv_customer_service_intervention);

        baseViewHolder.getView(R.id.tv_contact_buyers).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.tv_deliver_goods).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.tv_delete_order).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.tv_reminder_delivery).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.tv_look_evaluate).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.tv_inquiry_feeling).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.tv_customer_service_intervention).setVisibility(View.GONE);
    }


    /**
     * Sets 17sp text from the first 计 up to the first 件, and from the last 计 through the first 元,
     * then greys everything after that 元. For example, "a计2件b计300元c" enlarges "2" and "300元" and
     * greys "c". If any of these characters is missing, indexOf returns -1 and the span range no
     * longer matches the text.
     */
    public Spannable getSpannable(String content, Context mContext) {
        Spannable span = new SpannableString(content);

        span.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 17)), content.indexOf("计") + 1, content.indexOf("件"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 17)), content.lastIndexOf("计") + 1, content.indexOf("元") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.btn_gray)), content.indexOf("元") + 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
