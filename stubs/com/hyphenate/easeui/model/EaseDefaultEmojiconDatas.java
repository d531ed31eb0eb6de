// Stand-in for EaseUI (the Easemob chat UI kit, customised in this app): only the members this app calls.
package com.hyphenate.easeui.model;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.obbero.yidingds.R;

/**
 * The default emoji set: icons ee_1..ee_8 and their codes.
 */
public class EaseDefaultEmojiconDatas {
    private static final String[] emojis = new String[]{
            "[):]", "[:D]", "[;)]", "[:-o]", "[:p]", "[(H)]", "[:@]", "[:s]"
    };

    private static final int[] icons = new int[]{
            R.drawable.ee_1, R.drawable.ee_2, R.drawable.ee_3, R.drawable.ee_4,
            R.drawable.ee_5, R.drawable.ee_6, R.drawable.ee_7, R.drawable.ee_8
    };

    private static final EaseEmojicon[] DATA = createData();

    private static EaseEmojicon[] createData() {
        EaseEmojicon[] datas = new EaseEmojicon[icons.length];
        for (int i = 0; i < icons.length; i++) {
            datas[i] = new EaseEmojicon(icons[i], emojis[i]);
        }
        return datas;
    }

    public static EaseEmojicon[] getData() {
        return DATA;
    }
}
