/*
 * Shows a list of image paths as a vertical stack of rows, three fixed-height cells per row, and
 * loads each image through GlideUtil. setList rebuilds every row on each call; a null list leaves
 * the view empty.
 */
package com.obbero.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obbero.util.DisplayUtil;
import com.obbero.util.GlideUtil;

import java.util.List;

/**
 * 多图展示，每行 3 张
 */
public class MultiImageView extends LinearLayout {

    private static final int COLUMNS = 3;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setList(List<String> list) {
        // 列表项会复用，先清掉旧图片
        removeAllViews();
        if (list == null) {
            return;
        }
        // Rows are 90dp tall. Cells share the row width equally through weight 1, with 5dp gaps
        // between cells and between rows.
        int size = DisplayUtil.dip2px(getContext(), 90);
        int spacing = DisplayUtil.dip2px(getContext(), 5);
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            // A new row starts at indices 0, 3, 6 and so on; only rows after the first get a top
            // margin.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, size);
                if (i > 0) {
                    rowParams.topMargin = spacing;
                }
                addView(row, rowParams);
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(0, size, 1);
            // Only the first cell in each row has no left margin.
            if (i % COLUMNS != 0) {
                params.leftMargin = spacing;
            }
            row.addView(imageView, params);
            GlideUtil.getInstance().loadImage(getContext(), imageView, list.get(i), true);
        }
        // 最后一行补空位，保持每格宽度一致
        for (int i = list.size() % COLUMNS; i != 0 && i < COLUMNS; i++) {
            // Filler cells use the same weight and margin as real ones. For example, 5 images
            // leave 5 % 3 = 2, so one empty cell fills the third slot; a multiple of 3 adds none,
            // because the loop stops at i = 0.
            LayoutParams params = new LayoutParams(0, size, 1);
            params.leftMargin = spacing;
            row.addView(new ImageView(getContext()), params);
        }
    }
}
