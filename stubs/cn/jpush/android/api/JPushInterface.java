// Stand-in for the JPush Android client (cn.jiguang.sdk:jpush, not served): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;

/**
 * No push service here: the alias and tags of this device are kept in memory, and the callback
 * gets the result (0) on the main thread, as a server answer would arrive later.
 */
public class JPushInterface {
    private static final String TAG = "JPush";
    private static boolean debugMode;
    private static String alias;
    private static Set<String> tags;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init " + context.getPackageName());
        }
    }

    /** null keeps the current value, "" clears the alias. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            if (alias != null) {
                JPushInterface.alias = alias;
            }
            if (tags != null) {
                JPushInterface.tags = tags;
            }
        }
        if (debugMode) {
            Log.d(TAG, "alias=" + JPushInterface.alias + " tags=" + JPushInterface.tags);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }
}
