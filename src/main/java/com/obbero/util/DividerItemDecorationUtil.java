package com.obbero.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * Horizontal divider builders. The divider and margin arguments are dimension resource ids, not
 * pixel values.
 */
public class DividerItemDecorationUtil {
    /**
     * 单色分割线
     *
     * @param c
     * @param color
     * @param divider
     * @return
     */
    public static RecyclerView.ItemDecoration getColorMargin(Context c, int color, int divider, int margin) {
        // Unlike getColor, color is used as a colour value as it stands, so pass a resolved colour
        // rather than a resource id. The same margin is applied on both sides.
        return new HorizontalDividerItemDecoration.Builder(c)
                .color(color)
                .sizeResId(divider)
                .marginResId(margin, margin)
                .build();
    }

    /**
     * 单色分割线
     *
     * @param c
     * @param color
     * @param divider
     * @return
     */
    public static RecyclerView.ItemDecoration getColor(Context c, int color, int divider) {
        return new HorizontalDividerItemDecoration.Builder(c)
                .color(ResourceUtil.getColor(c, color))
                .sizeResId(divider)
                .build();
    }

    /**
     * 图片分割线
     *
     * @param c
     * @param rid     图片id
     * @param divider 图片高
     * @return
     */
    public static RecyclerView.ItemDecoration getDrable(Context c, int rid, int divider) {
        return new HorizontalDividerItemDecoration.Builder(c)
                .drawable(rid)
                .sizeResId(divider)
                .build();
    }
}
