// Stand-in for the Hyphenate (Easemob) chat SDK 3.x: only the members this app calls.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * In-memory chat client: one user logged in at a time, no server. As with the real SDK, the
 * callbacks of login and logout run on the client's own background thread.
 */
public class EMClient {
    /** The one chat password of this app's accounts (ChatUtil.hxpw, passed by LoginActivity). */
    private static final String PASSWORD = "111111";
    private static final int USER_AUTHENTICATION_FAILED = 202;

    private static final EMClient instance = new EMClient();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "EMClient");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private volatile String currentUser;
    private volatile String currentUserNick;

    public static EMClient getInstance() {
        return instance;
    }

    /** Any user name; the password must be the app's chat password. */
    public void login(final String username, final String password, final EMCallBack callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (PASSWORD.equals(password)) {
                    currentUser = username;
                    currentUserNick = null;
                    callback.onSuccess();
                } else {
                    callback.onError(USER_AUTHENTICATION_FAILED, "invalid password");
                }
            }
        });
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                currentUser = null;
                currentUserNick = null;
                callback.onSuccess();
            }
        });
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** The nickname shown to others; false when no one is logged in. */
    public boolean updateCurrentUserNick(String nickname) {
        if (currentUser == null) {
            return false;
        }
        currentUserNick = nickname;
        return true;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
