/*
 * Shows a two-button MaterialDialog with content, an optional title and optional button labels,
 * and forwards the button clicks to a DialogInterface. The three shorter overloads pass empty
 * strings down to the six-argument one, which falls back to the confirm and cancel string
 * resources for any empty label and omits the title when it is empty.
 */
package com.obbero.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obbero.yidingds.R;

/**
 * @des 弹窗工具类
 */
public class DialogHelper {

    /**
     * 显示简单对话框，只显示内容和两个按钮
     *
     * @param context         上下文
     * @param content         内容
     * @param dialogInterface 回调
     */
    public static void showDialog(Context context, String content,
                                  final DialogInterface dialogInterface) {

        // The empty title passed here goes through the same StringUtil.isEmpty check in the full
        // overload, which then sets no title.
        showDialog(context, "", content, dialogInterface);

    }

    /**
     * 显示简单对话框，显示标题、内容和两个按钮
     *
     * @param context         上下文
     * @param title           标题
     * @param content         内容
     * @param dialogInterface 回调
     */
    public static void showDialog(Context context, String title, String content,
                                  final DialogInterface dialogInterface) {

        showDialog(context, title, content, "", "", dialogInterface);

    }

    /**
     * 显示简单对话框，只显示内容和两个按钮
     *
     * @param context         上下文
     * @param content         内容
     * @param positiveText    确定按钮内容
     * @param negativeText    取消按钮内容
     * @param dialogInterface 回调
     */
    public static void showDialog(Context context, String content, String positiveText, String negativeText,
                                  DialogInterface dialogInterface) {
        showDialog(context, "", content, positiveText, negativeText, dialogInterface);
    }

    /**
     * 显示简单对话框，显示标题、内容和两个按钮
     *
     * @param context         上下文
     * @param title           标题
     * @param content         内容
     * @param positiveText    确定按钮内容
     * @param negativeText    取消按钮内容
     * @param dialogInterface 回调
     */
    public static void showDialog(Context context, String title, String content, String positiveText, String negativeText,
                                  final DialogInterface dialogInterface) {
        // The dialog is built and shown in one pass and nothing is returned, so callers cannot
        // dismiss it themselves and learn the outcome only through dialogInterface.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.content(content);
        if (!StringUtil.isEmpty(title)) builder.title(title);
        if (!StringUtil.isEmpty(positiveText)) {
            builder.positiveText(positiveText);
        } else {
            // Empty or missing labels fall back to R.string.confirm and R.string.cancel, so both
            // buttons are always present.
            builder.positiveText(context.getResources().getString(R.string.confirm));
        }
        if (!StringUtil.isEmpty(negativeText)) {
            builder.negativeText(negativeText);
        } else {
            builder.negativeText(context.getResources().getString(R.string.cancel));
        }
        // A null dialogInterface is allowed; the clicks then run no caller code.
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (dialogInterface != null) dialogInterface.onPositive();
            }
        })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (dialogInterface != null) dialogInterface.onNegative();
                    }
                })
                .positiveColorRes(R.color.colorPrimary)
                .negativeColorRes(R.color.colorPrimary)
                .show();
    }


    /**
     * Only the two button clicks reach these methods; closing the dialog another way, such as with
     * back, calls neither.
     */
    public interface DialogInterface {
        void onPositive();

        void onNegative();
    }


}
