/*
 * An InputFilter that rejects any edit producing text with a decimal point when decimals are off,
 * or with more than digits characters after the first point.
 */
package com.obbero.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 数字输入过滤：是否允许小数，小数最多 digits 位
 */
public class ComponentDigitCtrlFilter implements InputFilter {

    private boolean isDecimal;
    private int digits;

    public ComponentDigitCtrlFilter(boolean isDecimal, int digits) {
        this.isDecimal = isDecimal;
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit; for example, dest "3.1" with "4"
        // inserted at the end gives "3.14".
        String newText = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int index = newText.indexOf(".");
        // With digits 1, "3.14" has 4 - 1 - 1 = 2 characters after the point, which is over the
        // limit, so the edit is rejected. Returning null accepts the source as typed.
        if (index >= 0 && (!isDecimal || newText.length() - index - 1 > digits)) {
            // 拒绝这次输入，保留原文字
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
