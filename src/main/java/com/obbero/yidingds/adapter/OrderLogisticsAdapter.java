/*
 * Binds each logistics trace to a timeline row with the acceptance time, a status dot, connector
 * lines and the station text. The first row is styled as the latest step, using the checked icon
 * and the highlight color, and every other row uses the unchecked icon and the normal color.
 * convert calls getPhone to find a phone number in the station text; when one is found,
 * getSpannableString colors that range and makes it open the dialer. Both colors are resolved once
 * in the constructor and shared by every bind.
 */
package com.obbero.yidingds.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.util.DisplayUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.model.LogisticsBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderLogisticsAdapter extends BaseQuickAdapter<LogisticsBean.TracesBean, BaseViewHolder> {
    /**
     * Resolved color ints, not resource ids; SELECTED_COLOR is used both for the first row's title
     * and for any phone-number span.
     */
    private int NORMAL_COLOR,SELECTED_COLOR;

    public OrderLogisticsAdapter(int layoutResId, List<LogisticsBean.TracesBean> data, Context mContext) {
        super(layoutResId, data);
        NORMAL_COLOR = mContext.getResources().getColor(R.color.tv_black_6b);
        SELECTED_COLOR = mContext.getResources().getColor(R.color.btn_bg_blue);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LogisticsBean.TracesBean data) {
        // This params object is changed below to set the top connector's height for each row;
        // mContext in this method is the adapter's inherited field, not the constructor argument.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) baseViewHolder.getView(R.id.view_top).getLayoutParams();
        baseViewHolder.setText(R.id.tv_time,data.getAcceptTime());
        // Row 0 is the newest trace, so its top connector is hidden but still takes layout space
        // (INVISIBLE, not GONE).
        if(baseViewHolder.getLayoutPosition()==0){
            baseViewHolder.getView(R.id.view_top).setVisibility(View.INVISIBLE);
        }else {
            baseViewHolder.setVisible(R.id.view_top,true);
        }
        // Only the last row drops its bottom connector, which closes the timeline; a one-item list
        // goes through both this branch and the row-0 branch.
        if(baseViewHolder.getLayoutPosition() == mData.size()-1){
            baseViewHolder.setVisible(R.id.view_bottom,false);
        }else {
            baseViewHolder.setVisible(R.id.view_bottom,true);
        }
        if(baseViewHolder.getLayoutPosition()==0){
            baseViewHolder.setImageResource(R.id.iv_photo,R.drawable.ic_order_details_label_checked);
            // Row 0 gets a 15dp top spacer and every other row gets 20dp, converted to pixels.
            params.height= DisplayUtil.dip2px(mContext,15.0F);
            baseViewHolder.setTextColor(R.id.tv_title,SELECTED_COLOR);
        }else {
            baseViewHolder.setImageResource(R.id.iv_photo,R.drawable.ic_order_details_uncheck);
            params.height= DisplayUtil.dip2px(mContext,20.0F);
            baseViewHolder.setTextColor(R.id.tv_title,NORMAL_COLOR);
        }
        String acceptStation = data.getAcceptStation();
        String phone = getPhone(acceptStation);
        if(phone!=null){
            // The highlighted range runs from the first occurrence of the number to its end; for
            // "Courier 13812345678 delivering", start is 8 and end is 19.
            baseViewHolder.setText(R.id.tv_title,getSpannableString(mContext,acceptStation,acceptStation.indexOf(phone),acceptStation.indexOf(phone)+phone.length(),SELECTED_COLOR));
        }else {
            baseViewHolder.setText(R.id.tv_title,acceptStation);
        }
        //要让有点击事件的TextView设置可点击才行
        ((TextView)baseViewHolder.getView(R.id.tv_title)).setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * 功能：检测字符串中是否包含手机号（1 开头，第二位为 3、4、5、7、8，共 11 位数字）<br>
     * 返回第一个匹配到的号码，没有则返回 null
     *
     * @param str 所要验证的字符串
     */
    public static String getPhone(String str) {
        Pattern p = Pattern.compile("1[3|4|5|8|7][0-9]{9}$*");
        Matcher matcher = p.matcher(str);
        // find() returns the first match anywhere in str, not a match of the whole string.
        if (matcher.find()) {
            return matcher.group(0);
        }
        return null;
    }

    /**
     * 创建可点击的文本，点击号码部分打开系统拨号键盘
     */
    public static SpannableString getSpannableString(Context context, String str, int start, int end, int color) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {// 开启系统拨号键盘
                // The number is extracted again from the full string at click time, so the dialer
                // gets the first match in str, the same range that convert highlights.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + getPhone(str)));
                // NEW_TASK is set because context may not be an Activity; ACTION_DIAL only opens
                // the dialer with the number filled in and does not place the call.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        };
        // Both spans cover the same [start, end) range and are exclusive, so text inserted at
        // either edge does not take on the color or the click.
        spannableString.setSpan(clickableSpan, start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }
}
