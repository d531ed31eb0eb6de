/*
 * Static helpers for text parsing and formatting, keyboard and dialer actions, price input, and
 * picture lists. The picture helpers move data between PicsBean.PicBean lists and plain string
 * lists. getPics builds beans from comma-separated upload results. gettolist and getPhotoContents
 * take one field from each bean. getPicId and getPicBeans find beans by url. setPricePoint
 * attaches a watcher that keeps an EditText holding a well-formed price.
 */
package com.obbero.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obbero.yidingds.model.PicsBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StringUtil {

    /**
     * null, "" or only blanks
     */
    public static boolean isEmpty(String str) {
        // trim makes whitespace-only text count as empty: both "  " and "" give true.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 0 when the text is empty or not a number
     */
    public static float strToFloat(String str) {
        try {
            // Any exception gives 0, both the NullPointerException for null and the
            // NumberFormatException for "abc", so a real 0 cannot be told apart from bad input.
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int strToInt(String str) {
        try {
            // Same rule as strToFloat: " 7 " gives 7, while "1.5" and null give 0.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 保留两位小数，如 49.75
     */
    public static String getXiaoShu(float f) {
        // The "0.00" pattern always keeps at least one integer digit and exactly two decimals, so
        // 0.5f gives "0.50"; the decimal separator follows the default locale.
        return new DecimalFormat("0.00").format(f);
    }

    /**
     * 去掉最后一个字符（总价后面的"元"）
     */
    public static String getSubStringEnd(String str) {
        // Blank text, including "  ", is returned unchanged rather than shortened.
        if (isEmpty(str)) {
            return str;
        }
        // Drops exactly one trailing character: "49.75元" becomes "49.75".
        return str.substring(0, str.length() - 1);
    }

    /**
     * null is sent as an empty string: form maps may not hold null values.
     */
    public static void addStrToMap(Map<String, String> map, String key, String value) {
        map.put(key, value == null ? "" : value);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Hiding needs the focused view's window token; when nothing has focus, nothing happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void ShowKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as one the user did not ask for explicitly; the view
        // should already hold focus.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 拨号界面
     */
    public static void call(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * 长度在 min 到 max 之间
     */
    public static boolean isRange(String str, int min, int max) {
        // Both bounds are inclusive: isRange("abc", 3, 6) is true, "ab" is false, and null is
        // false.
        return str != null && str.length() >= min && str.length() <= max;
    }

    public static String[] getSplit(String str, String split) {
        // String.split treats the separator as a regular expression, so "." or "|" must be
        // escaped, and trailing empty pieces are dropped.
        return str.split(split);
    }

    /**
     * 用 split 连接
     */
    public static String getSplit(List<String> list, String split) {
        // Joins in list order: ["a", "b"] with "," gives "a,b".
        return TextUtils.join(split, list);
    }

    /**
     * type 0-refer_pic 1-url 2-photo_pic
     */
    public static ArrayList<String> gettolist(List<PicsBean.PicBean> list, int type) {
        ArrayList<String> strs = new ArrayList<>();
        if (list != null) {
            for (PicsBean.PicBean bean : list) {
                // Any type other than 0, 1 or 2 adds nothing, so the result is empty even for a
                // non-empty list.
                switch (type) {
                    case 0:
                        strs.add(bean.refer_pic);
                        break;
                    case 1:
                        strs.add(bean.url);
                        break;
                    case 2:
                        strs.add(bean.photo_pic);
                        break;
                }
            }
        }
        return strs;
    }

    /**
     * 图片描述 photo_content
     */
    public static ArrayList<String> getPhotoContents(List<PicsBean.PicBean> list) {
        ArrayList<String> strs = new ArrayList<>();
        if (list != null) {
            for (PicsBean.PicBean bean : list) {
                // Keeps the length and order of the input; a bean without a description adds null.
                strs.add(bean.photo_content);
            }
        }
        return strs;
    }

    /**
     * 上传返回的 pic_id 与 url 都以逗号分隔，一一对应
     */
    public static List<PicsBean.PicBean> getPics(String pic_id, String url) {
        List<PicsBean.PicBean> pics = new ArrayList<>();
        // If either string is blank, the result is an empty list.
        if (isEmpty(pic_id) || isEmpty(url)) {
            return pics;
        }
        String[] ids = pic_id.split(",");
        String[] urls = url.split(",");
        // Pairs ids and urls by index and stops at the shorter array: ids "1,2,3" with urls "a,b"
        // give two beans, (1, a) and (2, b).
        for (int i = 0; i < ids.length && i < urls.length; i++) {
            PicsBean.PicBean bean = new PicsBean.PicBean();
            bean.pic_id = ids[i];
            bean.url = urls[i];
            pics.add(bean);
        }
        return pics;
    }

    /**
     * pic_id of the picture with this url, null if none
     */
    public static String getPicId(List<PicsBean.PicBean> list, String url) {
        // Both list and url must be non-null; if several beans share the url, the first match
        // wins.
        for (PicsBean.PicBean bean : list) {
            if (url.equals(bean.url)) {
                return bean.pic_id;
            }
        }
        return null;
    }

    /**
     * 还在显示中的图片
     */
    public static List<PicsBean.PicBean> getPicBeans(List<PicsBean.PicBean> pbs, List<String> path) {
        List<PicsBean.PicBean> beans = new ArrayList<>();
        for (PicsBean.PicBean bean : pbs) {
            // contains uses equals, so a url must match exactly; the result keeps the order of
            // pbs.
            if (path.contains(bean.url)) {
                beans.add(bean);
            }
        }
        return beans;
    }

    public static boolean isUrl(String str) {
        return str != null && (str.startsWith("http://") || str.startsWith("https://"));
    }

    /**
     * 价格输入：最多两位小数，"." 开头补 0
     */
    public static void setPricePoint(final EditText editText) {
        // Every edit passes through onTextChanged; each setText inside it fires the watcher again,
        // and that nested call finds nothing more to fix.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // Counts the digits after the first dot: "12.345" has three, so it is cut to
                // "12.34".
                if (str.contains(".") && str.length() - 1 - str.indexOf(".") > 2) {
                    str = str.substring(0, str.indexOf(".") + 3);
                    editText.setText(str);
                    // setText moves the cursor away, so it is put back at the end for further
                    // typing.
                    editText.setSelection(str.length());
                }
                if (str.startsWith(".")) {
                    // A leading dot gets a zero in front: ".5" becomes "0.5".
                    str = "0" + str;
                    editText.setText(str);
                    editText.setSelection(str.length());
                }
                // A 0 followed by anything but a dot is cut back to "0", so typing "05" leaves "0"
                // and no leading zeros appear.
                if (str.startsWith("0") && str.length() > 1 && str.charAt(1) != '.') {
                    editText.setText(str.substring(0, 1));
                    editText.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
