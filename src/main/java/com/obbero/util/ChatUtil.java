/*
 * Converts app user and master IDs to and from chat-account IDs by adding or removing a fixed text
 * prefix, returns the current EaseUser from EMChatUtils, and runs chat logout. Logout shows a
 * progress dialog that outside touches cannot close, asks DemoHelper to log out, and on success
 * calls JPushUtils.clearBieMing and replaces the activity stack with the login screen.
 */
package com.obbero.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.obbero.yidingds.MainActivity;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.AppContext;
import com.obbero.yidingds.jpush.JPushUtils;
import com.obbero.yidingds.login.LoginActivity;

public class ChatUtil {

    public static final String hxpw = "111111";
    /**
     * Prefixes read by both getHXID and getUSERID; they are mutable statics, so changing one at
     * runtime changes how both directions build and strip IDs.
     */
    public static String DS = "m_id";
    public static String YH = "u_id";

    public static EaseUser getEaseUser() {
        return EMChatUtils.getUser();
    }

    /**
     * 返回对应环信ID
     *
     * @param uid
     * @param type 0-user 1-master
     * @return
     */
    public static String getHXID(String uid, int type) {
        // Any type other than 0 is treated as master: getHXID("42", 0) gives "u_id42" and
        // getHXID("42", 1) gives "m_id42".
        return type == 0 ? YH + uid : DS + uid;
    }

    /**
     * 返回对象真实ID
     *
     * @param hxid
     * @param type 0-user 1-master
     * @return
     */
    public static String getUSERID(String hxid, int type) {
        // String.replace removes every occurrence of the prefix, not only a leading one, and a
        // null hxid throws NullPointerException; getUSERID("m_id42", 1) returns "42".
        return type == 0 ? hxid.replace(YH, "") : hxid.replace(DS, "");
    }


    /**
     * c must be an Activity, because the success path casts it to finish it.
     */
    public static void logout(final Context c) {


        final ProgressDialog pd = new ProgressDialog(c);
        pd.setMessage(c.getResources().getString(R.string.Are_logged_out));
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        DemoHelper.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {
                // Both callbacks post to AppContext.mHandler so the dialog, toast and activity
                // changes run on that handler's thread rather than on whichever thread DemoHelper
                // calls back on.
                AppContext.mHandler.post(new Runnable() {
                    public void run() {
                        pd.dismiss();
                        // Runs before any activity is finished.
                        JPushUtils.clearBieMing();
                        // 重新显示登陆页面
                        AppManager.getInstance().finishActivity(MainActivity.class);
                        // Finishing every tracked activity before starting LoginActivity leaves
                        // the login screen as the one new activity; c is finished last through the
                        // cast.
                        AppManager.getInstance().finishAllActivity();
                        LoginActivity.startActivity(c);
                        ((Activity) c).finish();

                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                AppContext.mHandler.post(new Runnable() {
                    public void run() {
                        pd.dismiss();
                        // On failure the dialog closes but no activity is finished, so the user
                        // stays on the current screen.
                        Toast.makeText(c, "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


    }
}
