/*
 * Checks where the splash screen leads: with stored user info cleared and the chat client logged
 * out it must open Login, and after TestServer.logIn it must open Main. next() is also used by
 * AccountLoginTest; it polls the activity's shadow for a started intent while advancing the main
 * looper's clock and giving background threads real time to answer.
 */
package com.obbero.yidingds.login;

import android.app.Activity;
import android.content.Intent;

import com.obbero.yidingds.MainActivity;
import com.obbero.yidingds.TestServer;
import com.obbero.yidingds.model.UserInfoBean;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J1: the splash fades for 3 s, then opens Login, or Main when logged in to the app and the chat client. */
@RunWith(RobolectricTestRunner.class)
public class AccountStartTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void j1_splashOpensLoginWhenLoggedOut() {
        UserInfoBean.getInstance().clearUserInfo(RuntimeEnvironment.getApplication());
        // The app's stored user and the chat login are both cleared, since either one alone is a
        // different state.
        TestServer.logOutOfChat();
        assertEquals(LoginActivity.class.getName(), next(splash()).getComponent().getClassName());
    }

    @Test
    public void j1_splashOpensMainWhenLoggedIn() {
        TestServer.logIn();
        assertEquals(MainActivity.class.getName(), next(splash()).getComponent().getClassName());
    }

    private static Activity splash() {
        // Built without an intent, as a launcher start would be.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The screen an activity opens by itself, letting the clock run (the splash waits 3 s). */
    public static Intent next(Activity activity) {
        // At most 100 rounds of 100 ms simulated time: 10 s in all, so a 3 s splash shows up after
        // about 30 rounds.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The 10 ms real pause lets server replies on other threads arrive between rounds.
            sleep();
        }
        throw new AssertionError("no screen opened");
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interrupt ends the test as a failure instead of being ignored.
            throw new AssertionError(e);
        }
    }
}
