/*
 * Static helpers for sizes and window styling: dp and sp to pixel conversion, screen width, grid
 * cell width, window alpha and dimming, and a left-side drawable on a TextView.
 */
package com.obbero.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;
import android.widget.TextView;

public class DisplayUtil {

    /**
     * 设置窗口背景透明度 (1.0f 恢复)
     */
    public static void backgroundAlpha(Context context, float bgAlpha, boolean isDim) {
        // The context must be an Activity, or the cast throws.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (isDim) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed attributes are written back with setAttributes so the window applies the new
        // alpha.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 一行 count 个格子时每格的宽度：屏幕宽减去两边边距 margin(dp) 与格子间距 spacing(dp)
     */
    public static int getWidth(Context context, int margin, int count, int spacing) {
        // Example: a 1080 px screen at density 3, with margin 2, count 3 and spacing 4, gives
        // (1080 - 12 - 24) / 3 = 348 px.
        return (getDensityWdith(context) - dip2px(context, margin) * 2 - dip2px(context, spacing) * (count - 1)) / count;
    }

    /**
     * 文字左边的图标，padding 为图文间距(dp)
     */
    public static void setDrawbleLeft(Context context, TextView textView, int drawableId, int padding) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // Bounds must be set here, because setCompoundDrawables draws the drawable with its
        // current bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setCompoundDrawablePadding(dip2px(context, padding));
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 5dp at density
        // 1.5 gives 7.5 + 0.5, which becomes 8.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Uses the same rounding, but with scaledDensity, which includes the user's font-size setting.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getDensityWdith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
