// Stand-in for EaseUI (the Easemob chat UI kit, customised in this app): only the members this app calls.
package com.hyphenate.easeui.domain;

/**
 * One emoji: its icon and the text code that stands for it in messages.
 */
public class EaseEmojicon {
    public enum Type {
        NORMAL, BIG_EXPRESSION
    }

    private final int icon;
    private final String emojiText;
    private final Type type;

    public EaseEmojicon(int icon, String emojiText) {
        this.icon = icon;
        this.emojiText = emojiText;
        this.type = Type.NORMAL;
    }

    public int getIcon() {
        return icon;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public Type getType() {
        return type;
    }
}
