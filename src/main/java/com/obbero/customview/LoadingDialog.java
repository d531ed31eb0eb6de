/*
 * A Dialog built with the given theme style that shows the given layout resource as its content.
 */
package com.obbero.customview;

import android.app.Dialog;
import android.content.Context;

/**
 * 加载等待框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int layout, int style) {
        super(context, style);
        setContentView(layout);
    }
}
