/*
 * Binds and unbinds the push alias for the current user. setBieMing reads the user id from
 * UserInfoBean on a new thread, registers it as the alias with null tags, and logs the success
 * message when the callback code is 0 and the failure message otherwise. clearBieMing passes an
 * empty alias the same way and does not act on the result. setBieMing needs the user id to be
 * stored first, as LoginActivity does with setAccess before calling it.
 */
package com.obbero.yidingds.jpush;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.obbero.yidingds.base.AppContext;
import com.obbero.yidingds.model.UserInfoBean;
import com.orhanobut.logger.Logger;

import java.util.Set;

public class JPushUtils {

    public static void setBieMing(){
        // Each call starts its own thread and returns at once. The result arrives later through
        // gotResult.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String alias=UserInfoBean.getInstance().getUserid();
                // alias is read inside the thread, so it reflects whatever user id UserInfoBean
                // holds when the thread runs.
                JPushInterface.setAliasAndTags(AppContext.getInstance(), alias, null, new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                        switch (i) {
                            case 0:
                                Logger.e("推送别名设置成功="+alias);
                                break;
                            default:
                                Logger.e("推送别名设置失败="+alias);
                                break;
                        }
                    }
                });
            }
        }).start();

    }
    public static void clearBieMing(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An empty alias with null tags is passed. Both switch branches do nothing, so the
                // outcome is neither logged nor acted on.
                JPushInterface.setAliasAndTags(AppContext.getInstance(), "", null, new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                        switch (i) {
                            case 0:
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }).start();
    }
}
