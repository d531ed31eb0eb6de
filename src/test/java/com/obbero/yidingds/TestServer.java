package com.obbero.yidingds;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.obbero.http.HttpMethods;
import com.obbero.http.SubscriberOnNextListener;
import com.obbero.util.ChatUtil;
import com.obbero.yidingds.model.AccountInfoBean;
import com.obbero.yidingds.model.UserInfoBean;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.ApiServer;

import static org.junit.Assert.assertEquals;

/**
 * Starts the replacement server on a loopback port and points the app at it (the yidingds.api
 * setting is read when HttpMethods loads; each test starts from the seed data), and waits for replies.
 */
public final class TestServer {

    private static ApiServer server;

    private TestServer() {
    }

    /** Starts the server with fresh seed data, on the port the app already points at if there is one. */
    public static synchronized String start() {
        clicksOn();
        try {
            if (server != null) {
                int port = server.port();
                server.stop();
                server = ApiServer.start(port);
            } else {
                server = ApiServer.start(0);
                System.setProperty("yidingds.api", server.baseUrl());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return System.getProperty("yidingds.api");
    }

    /** Starts from the seed data and logs master 1 in as LoginActivity does: doLogin, the stored account, the chat client. */
    public static void logIn() {
        start();
        AccountInfoBean account = (AccountInfoBean) ask(l -> HttpMethods.getInstance().doLogin(
                RuntimeEnvironment.getApplication(), l, "13800000001", "123456"));
        assertEquals(1, account.state);
        UserInfoBean.getInstance().setAccess(account);
        EMClient.getInstance().login(ChatUtil.getHXID(account.id, 1), ChatUtil.hxpw, NO_CALLBACK);
        waitFor(() -> EMClient.getInstance().isLoggedInBefore());
    }

    public static void logOutOfChat() {
        EMClient.getInstance().logout(true, NO_CALLBACK);
        waitFor(() -> !EMClient.getInstance().isLoggedInBefore());
    }

    private static final EMCallBack NO_CALLBACK = new EMCallBack() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String message) {
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    };

    /** ButterKnife's click guard is static: a test that ended right after a click left it shut. */
    private static void clicksOn() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static ApiServer server() {
        return server;
    }

    /** Runs the main looper until the condition holds: replies come on the io thread, then post to main. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.shadowMainLooper().idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Calls the app's HttpMethods with a listener and waits for the parsed reply. */
    public static Object ask(Consumer<SubscriberOnNextListener> call) {
        final Object[] reply = {null};
        call.accept((data, type) -> reply[0] = data);
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    /** A private field of a screen, for a reply that shows nowhere yet. */
    public static Object read(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** ButterKnife's click listeners take one click per main-loop turn. */
    public static void click(View v) {
        idle();
        v.performClick();
        idle();
    }

    public static View row(RecyclerView rv, int position) {
        idle();
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger tap on a view inside a list row, as the list's item touch listener sees it. */
    public static void tap(RecyclerView rv, View target) {
        idle();
        int[] list = new int[2];
        int[] view = new int[2];
        rv.getLocationInWindow(list);
        target.getLocationInWindow(view);
        float x = view[0] - list[0] + target.getWidth() / 2f;
        float y = view[1] - list[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
