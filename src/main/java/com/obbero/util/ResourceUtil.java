/*
 * Static helpers that read a color or a string from the resources of the given context, the color
 * through ContextCompat so one call works on every API level.
 */
package com.obbero.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ResourceUtil {

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static String getContent(Context context, int stringId) {
        return context.getResources().getString(stringId);
    }
}
