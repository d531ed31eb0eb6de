/*
 * Application subclass that publishes itself through static fields and, when the process starts,
 * sets up logging, loads user data and initialises the chat helper and the push service.
 */
package com.obbero.yidingds.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chatuidemo.DemoHelper;
import com.obbero.yidingds.model.UserInfoBean;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

public class AppContext extends Application {
    protected static AppContext instance;
    public static String currentUserNick;
    public static Handler mHandler = new Handler();
    public static Context applicationContext;
    @Override
    public void onCreate() {
        instance = this;
        // Both static references point at this Application object, so they stay valid for the life
        // of the process.
        applicationContext = this;

        // 初始化Logger
        Logger.init("yidingdashi")
                .methodCount(3)
                .hideThreadInfo()
                .logLevel(LogLevel.FULL)
                .methodOffset(2);

        UserInfoBean.getInstance().getAccess();
        //初始化 环信聊天demo辅助工具
        DemoHelper.getInstance().init(applicationContext);
        // Debug mode is switched on before init so that the init call already runs with it.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

    }

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here because attachBaseContext runs before onCreate, so
        // classes in secondary dex files can load before the setup above uses them.
        MultiDex.install(this);
    }

}
