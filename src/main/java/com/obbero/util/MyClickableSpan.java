/*
 * Clickable text spans that pass a caller-supplied object back to a callback when tapped, plus
 * helpers for styling TextViews. The setClickableSpan overloads put this span, a color span and
 * optionally a size span over the same range of a SpannableString. For taps to reach the span, the
 * TextView must also go through setClickeAndBgColor, which installs LinkMovementMethod.
 */
package com.obbero.util;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

public class MyClickableSpan extends ClickableSpan {

    MyClickable myClickable;

    private Object map;

    public MyClickableSpan(Object map, MyClickable myClickable) {
        this.map = map;
        this.myClickable = myClickable;
    }

    public interface MyClickable {
        void myClickable(Object o);
    }

    @Override
    public void onClick(View view) {
        // Passes back the object stored at construction, whatever its type, so one callback can
        // tell several spans apart.
        myClickable.myClickable(map);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // super applies the link styling, including the underline; the underline is then switched
        // off, leaving only the color change.
        ds.setUnderlineText(false);
    }


    /**
     * 设置colorSpan
     *
     * @param ss
     * @param start
     * @param end
     * @param map
     */
    public static void setClickableSpan(SpannableString ss, int start, int end, Object map, int color, MyClickable
            myClickable) {
        // Text typed at either edge of the range does not extend the spans. start and end must lie
        // within ss.
        ss.setSpan(new MyClickableSpan(map, myClickable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 设置colorSpan
     *
     * @param ss
     * @param start
     * @param end
     * @param map
     */
    public static void setClickableSpan(SpannableString ss, int start, int end, Object map, int color, int
            size, MyClickable
                                                myClickable) {
        // AbsoluteSizeSpan built from an int measures the size in pixels.
        ss.setSpan(new MyClickableSpan(map, myClickable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    /**
     * 设置colorSpan
     *
     * @param ss
     * @param start
     * @param end
     * @param map
     */
    public static void setClickableSpan(SpannableString ss, int start, int end, Object map, int color,
                                        MyClickable myClickable, int size) {
        // Adds the same three spans as the overload above; only the parameter order differs.
        ss.setSpan(new MyClickableSpan(map, myClickable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setSpan(SpannableString ss, int start, int end, boolean setSize, int size, boolean setColor,
                               int color) {

        // The two flags are independent; with both false, ss is left untouched.
        if (setColor) {
            ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (setSize) {
            ss.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    public static void setClickeAndBgColor(Context c, TextView tv) {
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a pressed span from showing a colored background.
        tv.setHighlightColor(c.getResources().getColor(android.R.color.transparent));
    }

    /**
     * 使富文本生效
     *
     * @param tv
     * @param rsd
     */
    public static void setText(TextView tv, String rsd) {
        tv.setText(Html.fromHtml(rsd));
    }

    /**
     * 设置中间线
     *
     * @param tv
     * @param type (0：下划线；1：中划线)
     */
    public static void setTextLine(TextView tv, int type) {
        // setFlags replaces every paint flag rather than adding one, so type 0 followed by type 1
        // leaves only the strike-through. Any other type changes no line flag. Anti-aliasing is
        // then switched back on because setFlags cleared it.
        switch (type) {
            case 0:
                tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                break;
            case 1:
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                break;
        }
        //抗锯齿
        tv.getPaint().setAntiAlias(true);
    }
}
