/*
 * Drives the login, forgotten-password, tag-picking and guide screens in Robolectric against the
 * TestServer that setUp starts before each test. The helpers build each activity through its full
 * lifecycle (open), fill the account and password fields and press login (type), and deliver
 * clicks or finger taps while idling the main looper so that queued UI work runs. Server replies
 * arrive asynchronously, so checks on them go through TestServer.waitFor, which polls a condition.
 * Intents for the next screen are read from the activity's shadow, through AccountStartTest.next
 * where the clock must run. Server data is read only while holding its lock.
 */
package com.obbero.yidingds.login;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.obbero.http.HttpMethods;
import com.obbero.yidingds.MainActivity;
import com.obbero.yidingds.R;
import com.obbero.yidingds.TestServer;
import com.obbero.yidingds.model.AccountInfoBean;
import com.obbero.yidingds.model.UserInfoBean;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2 log in, J3 forgot password, J4 first-login tags, J5 the guide. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    @Before
    public void setUp() {
        // Started before every test so that each login, code and tag request has a server to
        // answer it.
        TestServer.start();
    }

    /** ButterKnife drops a click until the main looper has run the one before. */
    private static void click(View v) {
        v.performClick();
        // Running queued main-thread work here also puts in place the toasts and view states that
        // tests assert right after a click.
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // bound views are laid out before the test touches them.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static LoginActivity login() {
        return open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static void type(LoginActivity a, String account, String password) {
        a.mEtAccount.setText(account);
        a.mEtPwd.setText(password);
        // Both fields are set before the click so the input checks see the new pair; an empty
        // string stands for a missing field.
        click(a.mBtnLogin);
    }

    @Test
    public void j2_loginWithSeedAccountOpensMain() {
        LoginActivity a = login();
        type(a, "13800000001", "123456");
        // The login reply arrives asynchronously, so next() polls with the clock running instead
        // of reading the started-activity queue once.
        Intent next = AccountStartTest.next(a);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(UserInfoBean.getInstance().isLogin());
        // The seed account maps to user id "1" in the app and "m_id1" in the chat client, so one
        // login must set both.
        assertEquals("1", UserInfoBean.getInstance().getUserid());
        assertEquals("m_id1", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void j2_refusedLoginShowsServerMessage() {
        LoginActivity a = login();
        type(a, "13800000001", "wrong99");
        // The refusal is a server reply, so the toast is awaited rather than read straight after
        // the click.
        TestServer.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoBean.getInstance().isLogin());
    }

    @Test
    public void j2_inputChecksToastTheirMessages() {
        LoginActivity a = login();
        // Each row is account, password, expected toast: an empty password, a 5-character
        // password, an empty account and a 10-digit account, one digit short of the 11 in the seed
        // number.
        String[][] cases = {{"13800000001", "", "密码不能为空"}, {"13800000001", "12345", "密码格式不对"},
                {"", "123456", "账号不能为空"}, {"1380000000", "123456", "账号或手机号格式不对"}};
        for (String[] c : cases) {
            type(a, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the rejected inputs may start another screen.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void j2_eyeShowsPasswordAndForgetOpensForgetPwd() {
        LoginActivity a = login();
        click(a.mIbOne);
        assertTrue(a.mIbOne.isSelected());
        // A selected eye button means the password is shown in plain text; a second click restores
        // the masking.
        assertFalse(a.mEtPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(a.mIbOne);
        assertTrue(a.mEtPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(a.mTvTwo);
        assertEquals(ForgetPwdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private static ForgetPwdActivity forgetPwd() {
        LoginActivity a = login();
        click(a.mTvTwo);
        // The screen is built from the intent the login link actually sent, so it gets the same
        // extras as in the app.
        return open(ForgetPwdActivity.class, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void j3_getCodeSendsAndCountsDown() {
        ForgetPwdActivity f = forgetPwd();
        f.mEtPhone.setText("13800000001");
        click(f.mBtnGetcode);
        // The countdown label and the disabled button appear right after the click, before the
        // server has answered.
        assertEquals("30秒", f.mBtnGetcode.getText().toString());
        assertFalse(f.mBtnGetcode.isClickable());
        TestServer.waitFor(() -> {
            // The server's thread adds codes to this list, so it is read under the same lock.
            synchronized (TestServer.server().data()) {
                return TestServer.server().data().codes.stream().anyMatch(c -> "13800000001".equals(c.phone));
            }
        });
        // 31 simulated seconds outlast the 30-second countdown, so the button is back to its
        // resend label and clickable.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals("重新发送", f.mBtnGetcode.getText().toString());
        assertTrue(f.mBtnGetcode.isClickable());
    }

    @Test
    public void j3_checksToastTheirMessages() {
        ForgetPwdActivity f = forgetPwd();
        View todo = f.findViewById(R.id.btn_todo);
        click(f.mBtnGetcode);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        f.mEtPhone.setText("13900000000");
        click(f.mBtnGetcode);
        // The unregistered-number check comes from the server, so this toast is awaited.
        TestServer.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        f.mEtPhone.setText("");
        click(todo);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        f.mEtPhone.setText("13800000001");
        click(todo);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        f.mEtCode.setText("123456");
        click(todo);
        // The code is filled but the password field is still empty, which yields the
        // password-format message.
        assertEquals("密码格式不对", ShadowToast.getTextOfLatestToast());
        f.mEtPwd.setText("abc123");
        click(todo);
        assertTrue(f.isFinishing());
    }

    @Test
    public void j4_firstLoginPicksAtMostThreeTagsThenMain() {
        LoginActivity a = login();
        // The second seed account has not logged in before, so login leads to SelectTagActivity
        // instead of Main.
        type(a, "13800000002", "abc12345");
        Intent intent = AccountStartTest.next(a);
        assertEquals(SelectTagActivity.class.getName(), intent.getComponent().getClassName());
        SelectTagActivity s = open(SelectTagActivity.class, intent);
        RecyclerView rv = s.rv_content;
        // Taps are aimed at child views, so all eight tags must be both loaded and laid out.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 8 && rv.getChildCount() == 8);
        // the second tag is tapped before the first one's reply: each reply marks its own tag
        tap(rv, 0);
        tap(rv, 1);
        TestServer.waitFor(() -> rv.getChildAt(0).isSelected() && rv.getChildAt(1).isSelected());
        tap(rv, 2);
        TestServer.waitFor(() -> rv.getChildAt(2).isSelected());
        tap(rv, 3);
        // With three tags selected, a fourth tap is refused with a toast and leaves that tag
        // unselected.
        assertEquals("最多选择三个", ShadowToast.getTextOfLatestToast());
        assertFalse(rv.getChildAt(3).isSelected());
        tap(rv, 0);
        // Tapping a selected tag again deselects it once the server has replied.
        TestServer.waitFor(() -> !rv.getChildAt(0).isSelected());
        // the server ended the first login: logging in again goes straight on
        final AccountInfoBean[] again = new AccountInfoBean[1];
        // Logging in through HttpMethods directly reports the server's view of the account without
        // leaving the tag screen.
        HttpMethods.getInstance().doLogin(s, (o, code) -> again[0] = (AccountInfoBean) o, "13800000002", "abc12345");
        TestServer.waitFor(() -> again[0] != null);
        assertEquals("0", again[0].oneLogin);
        synchronized (TestServer.server().data()) {
            // The server keeps two tags for master 2, matching the two taps still selected.
            assertEquals(Arrays.asList(2, 3), TestServer.server().data().master(2).tags);
        }
        s.findViewById(R.id.ll_title_right).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    private static void tap(RecyclerView rv, int position) {
        View item = rv.getChildAt(position);
        // Child left and top are relative to the RecyclerView, so the centre is in the coordinates
        // dispatchTouchEvent expects; an item at left 0 and 200 wide gives x = 100.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The release follows 50 ms after the press at the same point, so the list's own touch
        // handling reads it as a tap, as with a finger.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void j5_guideShowsFourPagesAndLanguageOnTheLast() {
        LoginActivity a = login();
        GuideActivity.startActivity(a);
        GuideActivity g = open(GuideActivity.class, shadowOf(a).getNextStartedActivity());
        ViewPager pages = g.findViewById(R.id.guide_pages);
        // The guide has four pages, and the language row shows only on the last one, index 3,
        // hiding again on a return to page 1.
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(View.INVISIBLE, g.ll_language.getVisibility());
        pages.setCurrentItem(3);
        assertEquals(View.VISIBLE, g.ll_language.getVisibility());
        pages.setCurrentItem(1);
        assertEquals(View.INVISIBLE, g.ll_language.getVisibility());
    }
}
