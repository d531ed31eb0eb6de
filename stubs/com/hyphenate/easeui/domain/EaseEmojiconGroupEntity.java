// Stand-in for EaseUI (the Easemob chat UI kit, customised in this app): only the members this app calls.
package com.hyphenate.easeui.domain;

import java.util.List;

/**
 * A group of emojis, with the icon of its tab.
 */
public class EaseEmojiconGroupEntity {
    private final int icon;
    private final List<EaseEmojicon> emojiconList;

    public EaseEmojiconGroupEntity(int icon, List<EaseEmojicon> emojiconList) {
        this.icon = icon;
        this.emojiconList = emojiconList;
    }

    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }
}
