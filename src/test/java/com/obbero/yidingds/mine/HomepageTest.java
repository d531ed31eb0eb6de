/*
 * Drives the master's homepage screens in Robolectric against the test server and checks what each
 * screen shows and which activity it starts. Each test builds an activity and polls with
 * TestServer.waitFor until server data has reached its views. It then asserts on view counts,
 * texts, toasts and the intents the screen starts. Tests that change or read the server's shared
 * Data do so while holding that object's lock. The feedback helper returns a snapshot of stored
 * reports, so a test can compare counts before and after a submission.
 */
package com.obbero.yidingds.mine;

import static com.obbero.yidingds.TestServer.ask;
import static com.obbero.yidingds.TestServer.idle;
import static com.obbero.yidingds.TestServer.click;
import static com.obbero.yidingds.TestServer.row;
import static com.obbero.yidingds.TestServer.tap;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obbero.http.HttpMethods;
import com.obbero.yidingds.R;
import com.obbero.yidingds.TestServer;
import com.obbero.yidingds.ViewPagerActivity;
import com.obbero.yidingds.model.CommentsBean;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7-J16: the master's homepage and its pages, against the replacement server (master 1). */
@RunWith(RobolectricTestRunner.class)
public class HomepageTest {

    @Before
    public void setUp() {
        // Runs before each test, so every screen is built with a logged-in session.
        TestServer.logIn();
    }

    @Test
    public void j7_homepagePagesWorksToTheEndAndShares() {
        // setup() takes the activity through create, start and resume, which sends its requests;
        // the views fill later, so the next line polls instead of asserting at once.
        MasterDetailActivity a = Robolectric.buildActivity(MasterDetailActivity.class).setup().get();
        // Waits for both the works row and the history row; the other sections are asserted
        // straight after, with no wait of their own.
        TestServer.waitFor(() -> a.llProduction.getChildCount() == 3 && a.llHistory.getChildCount() == 4);
        assertEquals("程木生", ((TextView) a.findViewById(R.id.tv_username)).getText().toString());
        assertEquals(10, a.llPictures.getChildCount());
        assertEquals(5, a.llProcessFlow.getChildCount());
        assertEquals(3, a.llMultiTemplate.getChildCount());
        View more = a.findViewById(R.id.iv_more_production);
        // The first tap grows the works list from 3 to 10 with no wait, so those rows come from
        // data already held. The second tap has to wait for the next page (13 rows). The third
        // finds nothing more, shows the no-more-data toast and leaves 13.
        click(more);
        assertEquals(10, a.llProduction.getChildCount());
        click(more);
        TestServer.waitFor(() -> a.llProduction.getChildCount() == 13);
        click(more);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(13, a.llProduction.getChildCount());
        // Tapping the first work passes its id as the "data" extra of the screen it starts.
        a.llProduction.getChildAt(0).performClick();
        assertEquals("1001", shadowOf(a).getNextStartedActivity().getStringExtra("data"));
        click(a.llParentHistory);
        assertEquals(ActorHistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.llPictures.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        assertEquals(ActorPhotoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The title-bar button opens a share dialog. The chosen target runs through the main
        // looper (idle), and the resulting intent is started on the application, not the activity,
        // so the check reads the application's queue.
        a.findViewById(R.id.ll_title_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_share_down).performClick();
        idle();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent wraps the one actually sent under EXTRA_INTENT, and the shared text
        // is read from that inner intent.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("ds_detail&ds_id=1"));
    }

    @Test
    public void j8_tabbedHomepageShowsIntroductionAndPagesWorks() {
        // tv_name stays empty until the response is bound, so its length is the signal to poll on.
        ActorDetailsActivity a = Robolectric.buildActivity(ActorDetailsActivity.class).setup().get();
        TextView name = a.findViewById(R.id.tv_name);
        TestServer.waitFor(() -> name.getText().length() > 0);
        assertEquals("程木生", name.getText().toString());
        LinearLayout historys = a.findViewById(R.id.ll_historys);
        assertEquals(4, historys.getChildCount());
        // 1995 has two pictures, 2016 none
        assertEquals(View.VISIBLE, historys.getChildAt(1).findViewById(R.id.iv_history_pic).getVisibility());
        assertEquals(View.GONE, historys.getChildAt(3).findViewById(R.id.iv_history_pic).getVisibility());
        // The template link passes the template id and title as "data" and "datatwo"; j11 builds
        // that screen with the same two extras.
        a.findViewById(R.id.tv_template_more).performClick();
        Intent template = shadowOf(a).getNextStartedActivity();
        assertEquals(TemplateThirdActivity.class.getName(), template.getComponent().getClassName());
        assertEquals("43", template.getStringExtra("data"));
        assertEquals("代表作解读", template.getStringExtra("datatwo"));
        // Switching to the works tab; its list is then read from the tab's BaseQuickAdapter.
        click(a.findViewById(R.id.tv_challenge));
        RecyclerView works = a.findViewById(R.id.rlv_content);
        // The waits below re-read this same list object, so they only see new pages if the adapter
        // adds them to this list in place.
        List<?> shown = ((BaseQuickAdapter) works.getAdapter()).getData();
        TestServer.waitFor(() -> shown.size() == 10);
        // Scrolling to the last row is expected to load the next page (10 to 13 rows); scrolling
        // back to 0 gives row 0 a laid-out view to tap.
        works.scrollToPosition(works.getAdapter().getItemCount() - 1);
        TestServer.waitFor(() -> shown.size() == 13);
        works.scrollToPosition(0);
        tap(works, row(works, 0));
        assertEquals("1001", shadowOf(a).getNextStartedActivity().getStringExtra("data"));
    }

    @Test
    public void j9_historyListsLifeEvents() {
        ActorHistoryActivity a = Robolectric.buildActivity(ActorHistoryActivity.class).setup().get();
        // The history adapter fills asynchronously; 4 entries is the same count the homepage shows
        // in j7.
        TestServer.waitFor(() -> a.adapter.getData().size() == 4);
        // Row 0 is checked for both date and text, so the order the server returns has to be kept
        // in the adapter.
        assertEquals("1978", ((TextView) row(a.rlvHistory, 0).findViewById(R.id.tv_history_date)).getText().toString());
        assertEquals("拜师学艺，开始学习木雕", ((TextView) row(a.rlvHistory, 0).findViewById(R.id.tv_history_content)).getText().toString());
    }

    @Test
    public void j10_albumOpensPictureViewer() {
        ActorPhotoActivity a = Robolectric.buildActivity(ActorPhotoActivity.class).setup().get();
        // With 12 pictures, tapping position 1 opens the viewer at the second one, shown as "2/12"
        // (index 1 + 1 over 12).
        TestServer.waitFor(() -> a.adapter.getData().size() == 12);
        tap(a.recyclerView, row(a.recyclerView, 1));
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
        // Robolectric does not start activities by itself, so the captured intent is replayed into
        // a new ViewPagerActivity.
        ViewPagerActivity v = Robolectric.buildActivity(ViewPagerActivity.class, viewer).setup().get();
        assertEquals("2/12", ((TextView) v.findViewById(R.id.tv_index)).getText().toString());
        // The pager count is compared with the album size, so the viewer has to receive the whole
        // album, not only the tapped picture.
        assertEquals(a.adapter.getData().size(), ((android.support.v4.view.ViewPager) v.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void j11_templateListsPicturesWithText() {
        // The intent is built by hand with the extras j8 saw the homepage send, so this test does
        // not depend on j8 running first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateThirdActivity.class)
                .putExtra("data", "43").putExtra("datatwo", "代表作解读");
        TemplateThirdActivity a = Robolectric.buildActivity(TemplateThirdActivity.class, intent).setup().get();
        TestServer.waitFor(() -> a.rlvTemplate.getAdapter().getItemCount() == 3);
        // The title is checked against the value passed as "datatwo", and row 0's caption against
        // the loaded template.
        assertEquals("代表作解读", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("《黄山云海》取景于始信峰", ((TextView) row(a.rlvTemplate, 0).findViewById(R.id.tv_picture_content)).getText().toString());
    }

    @Test
    public void j12_processCardsOpenAtTappedCardAndCloseOnTap() {
        MasterDetailActivity home = Robolectric.buildActivity(MasterDetailActivity.class).setup().get();
        TestServer.waitFor(() -> home.llProcessFlow.getChildCount() == 5);
        // Taps the third process card (index 2). The position extra defaults to -1, so a missing
        // extra fails the check.
        home.llProcessFlow.getChildAt(2).findViewById(R.id.iv_photo).performClick();
        Intent cards = shadowOf(home).getNextStartedActivity();
        assertEquals(2, cards.getIntExtra("position", -1));
        // The cards screen is built from the captured intent; its five items are asserted without
        // a wait, so they must be in place once setup() returns.
        LookProcessActivity a = Robolectric.buildActivity(LookProcessActivity.class, cards).setup().get();
        assertEquals(5, a.rvPhoto.getAdapter().getItemCount());
        assertEquals("细坯：刻画细节", ((TextView) row(a.rvPhoto, 2).findViewById(R.id.tv_picture_content)).getText().toString());
        // Tapping the open card closes the screen; isFinishing reports that finish() was called.
        row(a.rvPhoto, 2).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void j13_workDetailShowsWorkAndShares() {
        // The work id goes in as "data", the same value the homepage rows send in j7 and j8.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductionDetailsActivity.class).putExtra("data", "1001");
        ProductionDetailsActivity a = Robolectric.buildActivity(ProductionDetailsActivity.class, intent).setup().get();
        TestServer.waitFor(() -> a.tvTitle.getText().length() > 0);
        assertEquals("黄山云海摆件", a.tvTitle.getText().toString());
        assertEquals("￥3000元", a.tvPrice.getText().toString());
        assertEquals("黄杨木", a.tv_goods_yl.getText().toString());
        assertEquals(1, a.rlvPic.getAdapter().getItemCount());
        // tv_one opens the error-report screen that j14 submits.
        click(a.tv_one);
        assertEquals(InfoErrBackActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A second share target, again run through the main looper before the wrapped intent is
        // read from the application's queue.
        click(a.tvShare);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_share_qq).performClick();
        idle();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The link must start with the API base from the "yidingds.api" system property, followed
        // by the work page path with zp_id=1001.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(System.getProperty("yidingds.api") + "index.php?r=member/yemian/zuopin&zp_id=1001"));
    }

    @Test
    public void j14_errorReportIsSentAndScreenCloses() {
        InfoErrBackActivity a = Robolectric.buildActivity(InfoErrBackActivity.class).setup().get();
        // The contact line is asserted right after setup, with no wait.
        assertEquals("联系平台：4008001234", a.tv_call.getText().toString());
        a.et_price.setText("作品1001的耗时写错了");
        // The title-bar button submits the report; waiting on isFinishing covers the round trip
        // before the toast and the server's stored feedback are checked.
        a.findViewById(R.id.ll_title_right).performClick();
        TestServer.waitFor(a::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback().contains("作品1001的耗时写错了"));
    }

    @Test
    public void j15_replyToCommentShowsAfterReload() {
        // Clears comment 703's tag while holding the Data lock, so the server never reads a
        // half-made change; the end of this test uses 703 as the comment with no labels.
        synchronized (TestServer.server().data()) {
            TestServer.server().data().evaluation(703).tag = "";
        }
        ActorCommentActivity a = Robolectric.buildActivity(ActorCommentActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rl_content);
        List<?> shown = ((BaseQuickAdapter) rv.getAdapter()).getData();
        TestServer.waitFor(() -> shown.size() == 3);
        // Finds the first comment with an empty reply. If every comment already had a reply, the
        // index would run past the list and get() would throw.
        int i = 0;
        while (!((CommentsBean.CommentBean) shown.get(i)).reply.isEmpty()) {
            i++;
        }
        String id = ((CommentsBean.CommentBean) shown.get(i)).id;
        tap(rv, row(rv, i).findViewById(R.id.tv_reply));
        ((EditText) a.findViewById(R.id.et_content)).setText("谢谢您的评价");
        click(a.findViewById(R.id.tv_pinglun));
        // The loop variable changes, so it is copied into a final local the lambda below can
        // capture.
        final int answered = i;
        // Passes only once the bound bean for that row carries the new reply, that is, after the
        // list is reloaded. The row's reply button is then disabled and the reply text shown.
        TestServer.waitFor(() -> "谢谢您的评价".equals(((CommentsBean.CommentBean) shown.get(answered)).reply));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertFalse(row(rv, i).findViewById(R.id.tv_reply).isEnabled());
        assertEquals("谢谢您的评价", ((TextView) row(rv, i).findViewById(R.id.tv_reply_content)).getText().toString());
        // ask runs the comment-list request directly through HttpMethods and hands back the
        // result, so the reply is checked as stored on the server, not only on screen.
        CommentsBean held = (CommentsBean) ask(l -> HttpMethods.getInstance().m_pl_list(a, l));
        // Only the matching id is asserted; if that id were missing, the loop would pass without
        // checking.
        for (CommentsBean.CommentBean c : held.pl_list) {
            if (c.id.equals(id)) {
                assertEquals("谢谢您的评价", c.reply);
            }
        }
        // a row that showed labels, bound again to the comment without any, shows none
        int plain = 0;
        // Finds 703's position in the list.
        while (!"703".equals(((CommentsBean.CommentBean) shown.get(plain)).id)) {
            plain++;
        }
        // Takes the holder of another visible row (1 if 703 sits at 0, else 0) and rebinds it to
        // 703 by calling onBindViewHolder directly, as recycling would.
        RecyclerView.ViewHolder recycled = rv.findViewHolderForAdapterPosition(plain == 0 ? 1 : 0);
        rv.getAdapter().onBindViewHolder(recycled, plain);
        ViewGroup labels = recycled.itemView.findViewById(R.id.tfl_tag);
        // Passes when the label view is hidden or has no children.
        assertFalse(labels.isShown() && labels.getChildCount() > 0);
    }

    @Test
    public void j16_reportRowOpensFeedbackWhichTakesOneReason() {
        ActorDetailsActivity home = Robolectric.buildActivity(ActorDetailsActivity.class).setup().get();
        home.findViewById(R.id.ll_title_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_jb).performClick();
        Intent report = shadowOf(home).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), report.getComponent().getClassName());
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class, report).setup().get();
        click(a.rlTab2);
        assertEquals(View.VISIBLE, a.ivTab2.getVisibility());
        click(a.rlTab4);
        assertEquals(View.INVISIBLE, a.ivTab2.getVisibility());
        assertEquals(View.VISIBLE, a.ivTab4.getVisibility());
        a.findViewById(R.id.ll_title_right).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void checks_emptyErrorReportAndEmptyReplyAreRefused() {
        // The report count before the empty submit, so the check below shows nothing was stored.
        int held = feedback().size();
        InfoErrBackActivity report = Robolectric.buildActivity(InfoErrBackActivity.class).setup().get();
        report.findViewById(R.id.ll_title_right).performClick();
        // idle() lets posted work run before the toast is read; the screen must stay open.
        idle();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        assertEquals(held, feedback().size());
        ActorCommentActivity comments = Robolectric.buildActivity(ActorCommentActivity.class).setup().get();
        // Both screens use the same toast text, so the reset makes sure the next check sees only
        // the comment screen's toast.
        ShadowToast.reset();
        click(comments.findViewById(R.id.tv_pinglun));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** The texts of the error reports the server holds. */
    private static List<String> feedback() {
        // Copies the texts while holding the Data lock, so the caller gets a list it can size or
        // search after the lock is released.
        Data data = TestServer.server().data();
        synchronized (data) {
            List<String> texts = new java.util.ArrayList<>();
            for (Data.Feedback f : data.feedback) {
                texts.add(f.content);
            }
            return texts;
        }
    }
}
