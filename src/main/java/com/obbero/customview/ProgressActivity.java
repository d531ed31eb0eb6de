/*
 * A FrameLayout whose showContent makes every direct child visible; until it is called, children
 * keep the visibility the layout gave them.
 */
package com.obbero.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 页面状态布局，默认显示内容
 */
public class ProgressActivity extends FrameLayout {

    public ProgressActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
    }
}
