package com.obbero.util;

import android.view.View;

public class ViewFindUtils {

    /**
     * findViewById cast to the type the caller assigns to.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
