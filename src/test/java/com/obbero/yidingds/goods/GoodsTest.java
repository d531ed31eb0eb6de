/*
 * Covers the goods feed, a goods detail, its comments and publishing new goods; each test starts
 * from seed data with master 1 logged in. Flows cross several screens: an intent read from one
 * screen's shadow builds the next, and its result is returned with receiveResult. Building,
 * clicking and returning therefore follow the order the app uses on a device. The publishing test
 * registers a content provider under the media authority whose query serves three small files as
 * the device's pictures. Server state is read back through HttpMethods, or straight from the
 * server's data under its lock.
 */
package com.obbero.yidingds.goods;

import static com.obbero.yidingds.TestServer.ask;
import static com.obbero.yidingds.TestServer.read;
import static com.obbero.yidingds.TestServer.idle;
import static com.obbero.yidingds.TestServer.click;
import static com.obbero.yidingds.TestServer.row;
import static com.obbero.yidingds.TestServer.tap;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obbero.http.HttpMethods;
import com.obbero.selectimg.PictureSelectActivity;
import com.obbero.yidingds.R;
import com.obbero.yidingds.TestServer;
import com.obbero.yidingds.mine.GoodsFindActivity;
import com.obbero.yidingds.model.CommentsBean;
import com.obbero.yidingds.model.GoodsBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17-J21: the goods feed, detail, comments and publishing, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @Before
    public void setUp() {
        // Each test gets fresh seed data and a logged-in session.
        TestServer.logIn();
    }

    @Test
    public void j17_collectThenUncollectChangesCount() {
        GoodsFindActivity a = Robolectric.buildActivity(GoodsFindActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rl_content);
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() > 1);
        TextView count = row(rv, 0).findViewById(R.id.tv_collection_goods);
        int before = Integer.parseInt(count.getText().toString());
        // The first goods may start collected or not. The expected count moves by one in the
        // direction of the toggle, so the test holds either way.
        boolean collected = count.isSelected();
        // The count sits in a list row whose clicks come through the touch listener, hence tap.
        tap(rv, count);
        TestServer.waitFor(() -> count.isSelected() != collected);
        assertEquals(before + (collected ? -1 : 1), Integer.parseInt(count.getText().toString()));
        GoodsBean feed = (GoodsBean) ask(l -> HttpMethods.getInstance().hw_list(a, l, 1));
        // The server's sc_num for the same goods must match what the row shows.
        assertEquals(before + (collected ? -1 : 1), Integer.parseInt(feed.hw_list.get(0).sc_num));
        tap(rv, count);
        TestServer.waitFor(() -> count.isSelected() == collected);
        assertEquals(before, Integer.parseInt(count.getText().toString()));
        // Tapping the name opens the detail for that goods id.
        tap(rv, row(rv, 0).findViewById(R.id.tv_name));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(feed.hw_list.get(0).id, detail.getStringExtra("data"));
        // the second page arrives at the end of the list, and pull-to-refresh works again
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Scrolling to the last row loads the next page; twelve items is what the seed data yields
        // over both pages.
        TestServer.waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 12);
        assertTrue(((SwipeRefreshLayout) a.findViewById(R.id.srl_content)).isEnabled());
    }

    @Test
    public void j18_detailShowsGoodsAndShares() {
        GoodsDetailsActivity a = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("data", "501")).setup().get();
        // Goods 501 in the seed data has two tags and at least one comment.
        TestServer.waitFor(() -> a.tv_title.getText().length() > 0);
        assertEquals("黄杨木小沙弥", a.tv_title.getText().toString());
        assertEquals(2, a.tagFlowLayout.getChildCount());
        assertTrue(a.ll_comments.getChildCount() > 0);
        assertEquals(View.VISIBLE, a.rl_actor_details.getVisibility());
        a.findViewById(R.id.ll_title_right).performClick();
        // The share dialog starts a chooser from the application context, so the text is read from
        // the intent wrapped in EXTRA_INTENT on the application's queue.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_share_down).performClick();
        idle();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared link is built on the same base url the app talks to.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(System.getProperty("yidingds.api") + "index.php?r=member/yemian/xiangqing_shenshou&hw_id=501"));
        a.rl_tocomment.performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditComentActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("501", edit.getStringExtra("data"));
    }

    @Test
    public void j19_allCommentsLikeOne() {
        GoodsAllCommentActivity a = Robolectric.buildActivity(GoodsAllCommentActivity.class,
                new Intent().putExtra("data", "501")).setup().get();
        TestServer.waitFor(() -> a.rlv_comments.getAdapter().getItemCount() > 1);
        List<?> shown = ((BaseQuickAdapter) a.rlv_comments.getAdapter()).getData();
        int i = 0;
        // Skips comments this account has already liked (dz is "1"), so the tap below likes rather
        // than unlikes.
        while ("1".equals(((CommentsBean.CommentBean) shown.get(i)).dz)) {
            i++;
        }
        CommentsBean.CommentBean bean = (CommentsBean.CommentBean) shown.get(i);
        int likes = Integer.parseInt(bean.dianzan);
        TextView good = row(a.rlv_comments, i).findViewById(R.id.tv_comment_goodcount);
        tap(a.rlv_comments, good);
        TestServer.waitFor(() -> good.isSelected());
        // The shown count rises by one, and the server marks the same position as liked.
        assertEquals(String.valueOf(likes + 1), good.getText().toString());
        CommentsBean all = (CommentsBean) ask(l -> HttpMethods.getInstance().hwpl_list(a, l, "501", 1));
        assertEquals("1", all.hwpl_list.get(i).dz);
        tap(a.rlv_comments, row(a.rlv_comments, i).findViewById(R.id.tv_comment_name));
        Intent reply = shadowOf(a).getNextStartedActivity();
        // Tapping the commenter's name opens the reply screen with that comment's pl_id as
        // dataone.
        assertEquals(bean.pl_id, reply.getStringExtra("dataone"));
    }

    @Test
    public void j20_writeCommentAndReplyWithEmoji() {
        EditComentActivity a = Robolectric.buildActivity(EditComentActivity.class,
                new Intent().putExtra("data", "502")).setup().get();
        a.findViewById(R.id.iv_emojicon).performClick();
        assertEquals(View.VISIBLE, a.emojiconMenuContainer.getVisibility());
        a.etContent.setText("好看");
        GridView grid = a.findViewById(R.id.ease_emojicon_grid);
        // Picking the first emoji cell adds to the typed text, so the result is longer than the
        // two characters typed.
        grid.performItemClick(null, 0, 0);
        String text = a.etContent.getText().toString();
        assertTrue(text.length() > 2);
        a.findViewById(R.id.ll_title_right).performClick();
        TestServer.waitFor(() -> a.isFinishing());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // On success the screen finishes with RESULT_OK, and the new comment is the first one the
        // server lists.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        CommentsBean all = (CommentsBean) ask(l -> HttpMethods.getInstance().hwpl_list(a, l, "502", 1));
        CommentsBean.CommentBean mine = all.hwpl_list.get(0);
        assertEquals(text, mine.content);

        EditComentActivity r = Robolectric.buildActivity(EditComentActivity.class,
                new Intent().putExtra("data", "502").putExtra("dataone", mine.pl_id)).setup().get();
        r.etContent.setText("谢谢");
        r.findViewById(R.id.ll_title_right).performClick();
        TestServer.waitFor(() -> r.isFinishing());
        all = (CommentsBean) ask(l -> HttpMethods.getInstance().hwpl_list(r, l, "502", 1));
        assertEquals("2", all.hwpl_list.get(0).type);
        assertEquals("谢谢", all.hwpl_list.get(0).content);
    }

    @Test
    public void j21_publishGoodsWithPicturesTagsPriceAndChoices() throws Exception {
        GoodsFindActivity feed = Robolectric.buildActivity(GoodsFindActivity.class).setup().get();
        feed.findViewById(R.id.ll_title_right).performClick();
        Intent pick = shadowOf(feed).getNextStartedActivity();
        assertEquals(9, pick.getIntExtra("max_select_count", 0));

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers the Pictures provider under the media authority so the picker's query reaches
        // it; read permission is granted first.
        Robolectric.buildContentProvider(Pictures.class).create("media");
        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class, pick).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rv_picture);
        idle();
        // One row for each of the three files the provider returns.
        assertEquals(3, grid.getAdapter().getItemCount());
        // Each picture is chosen by a tap because the grid reacts to touches.
        tap(grid, row(grid, 0));
        tap(grid, row(grid, 1));
        tap(grid, row(grid, 2));
        picker.findViewById(R.id.ll_title_right).performClick();
        ArrayList<String> chosen = new ArrayList<>(shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
        assertEquals(3, chosen.size());
        // Returning the picker's result makes the feed start the publishing screen with the chosen
        // files.
        shadowOf(feed).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Intent push = shadowOf(feed).getNextStartedActivity();

        PushGoodsActivity a = Robolectric.buildActivity(PushGoodsActivity.class, push).setup().get();
        // The first category picker is built once category data arrives, so its presence shows
        // that loading finished.
        TestServer.waitFor(() -> a.opv1 != null);
        // Deleting one of the three pictures still leaves three rows; the server later holds two
        // pictures for the new goods, in line with that deletion.
        tap(a.rlv_photo, row(a.rlv_photo, 3).findViewById(R.id.iv_delete));
        assertEquals(3, a.rlv_photo.getAdapter().getItemCount());
        a.et_hwtitle.setText("新作笔筒");
        a.et_hwcontent.setText("紫檀笔筒，刚刚完工");
        a.labelView.performClick();
        Intent tagsIntent = shadowOf(a).getNextStartedActivity();
        SelectTag2Activity tags = Robolectric.buildActivity(SelectTag2Activity.class, tagsIntent).setup().get();
        TestServer.waitFor(() -> tags.rlv_contnet.getAdapter().getItemCount() > 1);
        tap(tags.rlv_contnet, row(tags.rlv_contnet, 0));
        tags.findViewById(R.id.ll_title_right).performClick();
        // The tag screen's result is handed back by hand, and the chosen tag is laid out in the
        // flow layout.
        shadowOf(a).receiveResult(tagsIntent, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        assertEquals(2, a.flowLayout.getChildCount());

        click(a.rl_price);
        Intent priceIntent = shadowOf(a).getNextStartedActivity();
        EditPriceActivity price = Robolectric.buildActivity(EditPriceActivity.class, priceIntent).setup().get();
        price.et_price.setText("1200");
        price.findViewById(R.id.ll_title_right).performClick();
        shadowOf(a).receiveResult(priceIntent, Activity.RESULT_OK, shadowOf(price).getResultIntent());
        assertEquals("1200", a.tv_price.getText().toString());

        // 金属 has no themes yet: choosing it offers no theme picker
        synchronized (TestServer.server().data()) {
            TestServer.server().data().category(6).themes.clear();
        }
        click(a.tv_fl_name);
        ((WheelView) a.opv1.findViewById(R.id.options1)).setCurrentItem(5);
        // Toasts are cleared so the count below proves that choosing the category without themes
        // shows none.
        ShadowToast.reset();
        a.opv1.findViewById(R.id.btnSubmit).performClick();
        TestServer.waitFor(() -> a.opv2 != null);
        assertEquals("金属", a.tv_fl_name.getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());
        click(a.tv_type);
        // With no themes, the type entry opens no picker.
        assertFalse(a.pw3.isShowing());
        click(a.tv_fl_name);
        ((WheelView) a.opv1.findViewById(R.id.options1)).setCurrentItem(0);
        a.opv1.findViewById(R.id.btnSubmit).performClick();
        // Choosing the first category loads its themes into op4, which the material and type
        // pickers then offer.
        TestServer.waitFor(() -> !((List<?>) read(a, "op4")).isEmpty());
        click(a.tv_material);
        a.opv2.findViewById(R.id.btnSubmit).performClick();
        click(a.tv_type);
        a.pw3.getContentView().findViewById(R.id.btnSubmit).performClick();
        assertTrue(a.tv_type.getText().length() > 0);

        click(a.tv_one);
        Intent actorIntent = shadowOf(a).getNextStartedActivity();
        ActorListActivity actors = Robolectric.buildActivity(ActorListActivity.class, actorIntent).setup().get();
        idle();
        // The actor list holds its pages in an adapter; the idle above lets the first fragment be
        // created before it is read.
        ActorListFragment first = (ActorListFragment) actors.adapter.getItem(0);
        TestServer.waitFor(() -> first.rl_content.getAdapter().getItemCount() > 0);
        tap(first.rl_content, row(first.rl_content, 0));
        // Tapping an actor sets the list screen's result, which is handed back to the publishing
        // screen by hand.
        shadowOf(a).receiveResult(actorIntent, Activity.RESULT_OK, shadowOf(actors).getResultIntent());
        assertTrue(a.tv_one.getText().length() > 0);

        click(a.findViewById(R.id.btn_finish_push));
        TestServer.waitFor(() -> a.isFinishing());
        Intent success = shadowOf(a).getNextStartedActivity();
        // Publishing finishes the screen and opens the success screen with the first chosen
        // picture as avatar and the new goods id.
        assertEquals(chosen.get(0), success.getStringExtra("avatarurl"));
        synchronized (TestServer.server().data()) {
            assertEquals(2, TestServer.server().data().goods(Integer.parseInt(success.getStringExtra("hwid"))).pics.size());
        }
        // A RESULT_OK return makes the feed reload, so the new goods' text appears in its first
        // row.
        shadowOf(feed).receiveResult(push, Activity.RESULT_OK, null);
        RecyclerView rv = feed.findViewById(R.id.rl_content);
        TestServer.waitFor(() -> ((TextView) row(rv, 0).findViewById(R.id.tv_content)).getText().toString().equals("紫檀笔筒，刚刚完工"));

        PushSuccessActivity done = Robolectric.buildActivity(PushSuccessActivity.class, success).setup().get();
        click(done.shareWX);
        Intent sent = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing from the success screen also builds its link on the base url and the new id.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(System.getProperty("yidingds.api") + "index.php?r=member/yemian/xiangqing_shenshou&hw_id=" + success.getStringExtra("hwid")));
        click(done.tv_right);
        // The right title entry closes the success screen.
        assertTrue(done.isFinishing());
    }

    @Test
    public void checks_emptyInputsAreRefused() {
        PushGoodsActivity push = Robolectric.buildActivity(PushGoodsActivity.class,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<String>())).setup().get();
        // Publishing is refused in a fixed order: title, then description, then pictures, the last
        // because the picture list passed in is empty.
        click(push.findViewById(R.id.btn_finish_push));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        push.et_hwtitle.setText("标题");
        click(push.findViewById(R.id.btn_finish_push));
        assertEquals("请输入好物描述", ShadowToast.getTextOfLatestToast());
        push.et_hwcontent.setText("描述");
        click(push.findViewById(R.id.btn_finish_push));
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        EditPriceActivity price = Robolectric.buildActivity(EditPriceActivity.class).setup().get();
        price.findViewById(R.id.ll_title_right).performClick();
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());

        EditComentActivity comment = Robolectric.buildActivity(EditComentActivity.class,
                new Intent().putExtra("data", "501")).setup().get();
        // Spaces alone count as empty.
        comment.etContent.setText("  ");
        comment.findViewById(R.id.ll_title_right).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
    }

    /** The device's pictures as MediaStore lists them: three files under the app's cache. */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes whatever columns the caller asks for, and each row carries only the
            // file path, so the query must ask for exactly one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 1; i <= 3; i++) {
                // The files are written again on every query under the cache dir, and each gets
                // different content.
                File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + i + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                cursor.addRow(new Object[]{file.getPath()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is used by the picker; the other operations do nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
