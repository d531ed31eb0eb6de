/*
 * Confirmation dialog with a message and up to two buttons, whose labels and text come from the
 * four-argument constructor. The views are set up in onCreate, which runs when the dialog is first
 * shown, and a button with an empty label has its enclosing layout hidden. Taps go to an optional
 * DialogClicker: ok calls ok() and then dismisses, while cancel calls cancel() and leaves closing
 * to the caller.
 */
package com.obbero.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbero.util.StringUtil;
import com.obbero.yidingds.R;

/**
 * 带确定/取消两个按钮的提示 dialog
 */
public class TwoBtnDialog extends AlertDialog implements View.OnClickListener {
    private TextView ok_btn, cancel_btn, content_tv;
    private RelativeLayout rl_cancel, rl_ok;
    private DialogClicker cliker;
    private String left;
    private String right;
    private String content;


    public TwoBtnDialog(@NonNull Context context, String left, String right, String content) {
        super(context);
        this.content = content;
        this.left = left;
        this.right = right;
    }

    /**
     * This constructor and the next leave left, right and content null; onCreate then passes these
     * nulls to StringUtil.isEmpty and setText.
     */
    public TwoBtnDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public TwoBtnDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_oknodata);
        content_tv = (TextView) findViewById(R.id.tv_content);
        ok_btn = (TextView) findViewById(R.id.tv_ok);
        cancel_btn = (TextView) findViewById(R.id.tv_cancel);
        content_tv.setText(content);
        // The right label goes on the ok button and the left label on the cancel button; only a
        // button that gets a label also gets the click listener.
        if (!StringUtil.isEmpty(right)) {
            ok_btn.setText(right);
            ok_btn.setOnClickListener(this);
        } else {
            findViewById(R.id.rl_ok).setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(left)) {
            cancel_btn.setText(left);
            cancel_btn.setOnClickListener(this);
        } else {
            findViewById(R.id.rl_cancel).setVisibility(View.GONE);
        }


    }

    /**
     * Can be set before or after show, because onClick reads the field at tap time.
     */
    public void setDialogClicker(DialogClicker clicker) {
        this.cliker = clicker;
    }

    public interface DialogClicker {
        void ok();

        void cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (cliker != null) {
                    cliker.cancel();
                }
                break;

            case R.id.tv_ok:
                // The dismissal sits inside this null check, so with no clicker set the ok button
                // does nothing.
                if (cliker != null) {
                    cliker.ok();
                    dismiss();
                }
                break;
        }
    }

    public void dis() {
        // Dismisses only while showing, so it is harmless to call on a dialog that was never shown
        // or is already closed.
        if (isShowing()) {
            dismiss();
        }
    }
}
