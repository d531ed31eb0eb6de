// Stand-in for EaseUI (the Easemob chat UI kit, customised in this app): only the members this app calls.
package com.hyphenate.easeui.domain;

/**
 * A chat user: chat user name, nickname and avatar URL.
 */
public class EaseUser {
    private final String username;
    private String nickname;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
