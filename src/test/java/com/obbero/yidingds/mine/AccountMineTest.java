/*
 * Opens the income, QR code and settings screens from a Main activity built after
 * TestServer.logIn, each through its own static startActivity helper, and checks their views
 * against the server's seed data. To make requests fail, tests remove the master from the server's
 * Data under its lock and add it back afterwards. The settings test resets Glide's static
 * instances by reflection so its disk cache is built under this test's cache folder.
 */
package com.obbero.yidingds.mine;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.obbero.customview.TwoBtnDialog;
import com.obbero.yidingds.MainActivity;
import com.obbero.yidingds.R;
import com.obbero.yidingds.TestServer;
import com.obbero.yidingds.login.LoginActivity;
import com.obbero.yidingds.model.UserInfoBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22 income, J23 QR code, J24 settings: each opened from Main by the logged-in seed master. */
@RunWith(RobolectricTestRunner.class)
public class AccountMineTest {

    /**
     * Built afresh in setUp, so each test starts from a new logged-in Main.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestServer.logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen as Main opens it through the screen's own startActivity helper. */
    private <T extends Activity> T open(Class<T> cls, Consumer<Activity> starter) {
        starter.accept(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The class is checked before building, so a helper that opens the wrong screen fails here
        // and not later in a cast.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void j22_incomeListTotalsPagingAndNotices() {
        MyIncomeActivity m = open(MyIncomeActivity.class, MyIncomeActivity::startActivity);
        BaseQuickAdapter adapter = (BaseQuickAdapter) m.rl_content.getAdapter();
        // The first page holds 10 rows; the first income row is read from child 1, so the list
        // must be laid out beyond child 0.
        TestServer.waitFor(() -> adapter.getData().size() == 10 && m.rl_content.getChildCount() > 1);
        // Totals are shown with two decimals, and row prices carry a sign and the currency suffix.
        assertEquals("22010.00", text(m, R.id.tv_totalmoney));
        assertEquals("7400.00", text(m, R.id.tv_freeze));
        assertEquals("1470.00", text(m, R.id.tv_remit));
        TextView firstPrice = m.rl_content.getChildAt(1).findViewById(R.id.tv_price);
        assertEquals("+1600.00元", firstPrice.getText().toString());

        int[] notices = {R.id.iv_one, R.id.iv_two};
        String[] starts = {"订单正在进行", "一定平台每月"};
        for (int i = 0; i < 2; i++) {
            m.findViewById(notices[i]).performClick();
            TwoBtnDialog d = (TwoBtnDialog) ShadowDialog.getLatestDialog();
            // Each notice icon opens a TwoBtnDialog whose text is checked by its opening words;
            // its confirm button must close it.
            assertTrue(((TextView) d.findViewById(R.id.tv_content)).getText().toString().startsWith(starts[i]));
            TextView ok = d.findViewById(R.id.tv_ok);
            assertEquals("知道了", ok.getText().toString());
            ok.performClick();
            assertFalse(d.isShowing());
        }

        // page 2 refused (the account is gone): the footer offers it again and pull-to-refresh works
        Data data = TestServer.server().data();
        Data.Master me;
        synchronized (data) {
            me = data.master(1);
            // With master 1 gone, the next page request is refused with a user-not-found reply;
            // `me` keeps the record so it can be put back.
            data.masters.remove(me);
        }
        // Scrolling to the last row triggers the load of page 2.
        m.rl_content.scrollToPosition(adapter.getItemCount() - 1);
        TestServer.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The footer occupies the last adapter position and turns into a retry prompt after a
        // failure.
        TextView footer = (TextView) m.rl_content.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView;
        assertEquals("加载失败，请点我重试", footer.getText().toString());
        SwipeRefreshLayout srl = m.findViewById(R.id.srl_content);
        assertTrue(srl.isEnabled());
        synchronized (data) {
            data.masters.add(me);
        }
        footer.performClick();
        // The retry loads page 2, which adds 2 rows to the 10 already shown: 12.
        TestServer.waitFor(() -> adapter.getData().size() == 12);
        assertTrue(srl.isEnabled());
        // a refused refresh stops the spinner
        synchronized (data) {
            data.masters.remove(me);
        }
        // The same toast was shown earlier, so it is cleared first; otherwise waitFor would
        // succeed on the old one.
        ShadowToast.reset();
        srl.setRefreshing(true);
        // onRefresh is called directly with the spinner set on, to check that a refused refresh
        // switches it off.
        m.onRefresh();
        TestServer.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(srl.isRefreshing());
    }

    @Test
    public void j23_qrCodeShowsAndSavesToGallery() throws Exception {
        QrCodeActivity q = open(QrCodeActivity.class, QrCodeActivity::startActivity);
        assertEquals("程木生", q.mTvName.getText().toString());
        // The QR image loads asynchronously, so the test waits for the drawable before saving.
        TestServer.waitFor(() -> q.mIvQrcode.getDrawable() != null);
        ShadowContentResolver gallery = shadowOf(q.getContentResolver());
        q.findViewById(R.id.ll_title_right).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The shadow content resolver records the insert into the gallery, including the MIME
        // type.
        ContentValues saved = gallery.getInsertStatements().get(0).getContentValues();
        assertEquals("image/jpeg", saved.getAsString(MediaStore.Images.Media.MIME_TYPE));
        try (InputStream in = q.getContentResolver().openInputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"))) {
            // The saved bytes begin with 0xFF 0xD8, the JPEG start-of-image marker, read back from
            // row 1 under the external images URI.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    public void j24_cacheSizeClearsAndLogoutLeavesAtLogin() throws Exception {
        // Glide keeps the cache folder of the test that first used it: start it afresh for this app
        for (Field f : new Field[]{Glide.class.getDeclaredField("glide"), DiskLruCacheWrapper.class.getDeclaredField("wrapper")}) {
            // Clearing Glide's static instance and its disk cache wrapper makes the next use build
            // both again under this app's cache folder.
            f.setAccessible(true);
            f.set(null, null);
        }
        File cache = new File(main.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "picture"))) {
            // 2048 zero bytes are exactly 2 KB, so the settings screen shows "2.00KB".
            out.write(new byte[2048]);
        }
        SettingActivity s = open(SettingActivity.class, SettingActivity::startActivity);
        assertEquals("2.00KB", s.tv_cache_count.getText().toString());
        s.findViewById(R.id.rl_clean_cache).performClick();
        // The cache is emptied off the main thread; the test waits for the folder to be empty
        // before checking the label.
        TestServer.waitFor(() -> cache.listFiles().length == 0);
        // Two simulated seconds let the screen's delayed update of the size label run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("0B", s.tv_cache_count.getText().toString());

        s.findViewById(R.id.btn_logout).performClick();
        TestServer.waitFor(() -> s.isFinishing());
        // Logging out finishes Main as well as Settings and logs the chat client out.
        assertTrue(main.isFinishing());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The user-info checks follow building the Login screen from the logout intent, as the app
        // would open it.
        Robolectric.buildActivity(LoginActivity.class, next).setup();
        assertFalse(UserInfoBean.getInstance().isLogin());
        assertEquals("", UserInfoBean.getInstance().getUserid());
    }
}
