// Stand-in for DemoHelper of the Easemob chat demo app (never published): only the members this app calls.
package com.hyphenate.chatuidemo;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * App-side helper of the chat client: keeps the chat user name and passes login state and logout
 * on to EMClient.
 */
public class DemoHelper {
    private static DemoHelper instance;
    private Context appContext;
    private String username;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public void setCurrentUserName(String username) {
        this.username = username;
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /** The callback runs on the chat client's thread. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        username = null;
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }
}
