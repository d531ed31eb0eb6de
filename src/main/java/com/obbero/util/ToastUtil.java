package com.obbero.util;

import android.content.Context;
import android.widget.Toast;

/**
 * One shared Toast: a new message replaces the one on screen.
 */
public class ToastUtil {

    private static Toast toast;

    public static void showToast(Context context, String content) {
        // Server messages may be null.
        if (content == null) {
            content = "";
        }
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        toast.show();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
