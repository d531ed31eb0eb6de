/*
 * Drives the chat screens, and the screens they open, against the replacement server. Each test
 * starts from seed data with master 1 logged in to both the server and the chat client. Screens
 * are built one at a time: an intent a screen starts is read from its shadow and built by hand,
 * and a result is carried back with receiveResult. Outcomes are checked on screen, by asking the
 * server again through the app's HttpMethods, and in the chat client's stored conversation.
 * Helpers open the chat with buyer 203, read its last row and spin picker wheels by touch.
 */
package com.obbero.yidingds.chat;

import static com.obbero.yidingds.TestServer.ask;
import static com.obbero.yidingds.TestServer.read;
import static com.obbero.yidingds.TestServer.click;
import static com.obbero.yidingds.TestServer.row;
import static com.obbero.yidingds.TestServer.tap;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.obbero.http.HttpMethods;
import com.obbero.util.EMChatUtils;
import com.obbero.yidingds.R;
import com.obbero.yidingds.TestServer;
import com.obbero.yidingds.WebActivity;
import com.obbero.yidingds.model.ChatHeaderBean;
import com.obbero.yidingds.model.CommentsBean;
import com.obbero.yidingds.model.OptionsBean;
import com.obbero.yidingds.mine.ProductionOrderDetailActivity;
import com.obbero.yidingds.order.GenerateOrderActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33-J38: chat with a buyer, orders and quotes from the chat, system messages, comments, call screens. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Chat id of buyer 203. It is the userId the order screen passes to the chat and the key the
     * chat client stores the conversation under.
     */
    private static final String BUYER = "u_id203";

    @Before
    public void setUp() {
        // Resets the server to seed data and logs in before every test, so no test sees another's
        // changes.
        TestServer.logIn();
    }

    @Test
    public void j33_chatFromWorkOrderShowsHeaderAndSendsText() {
        // 联系买手 on a work order waiting for payment (803, buyer 203)
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ProductionOrderDetailActivity.class)
                .putExtra("data", "803").putExtra("datatwo", "1");
        // The extras pick work order 803, whose buyer is 203.
        ProductionOrderDetailActivity order = Robolectric.buildActivity(ProductionOrderDetailActivity.class, detail).setup().get();
        View contact = order.findViewById(R.id.tv_contact_buyers);
        // The contact entry is awaited because it only becomes visible once the screen has its
        // data.
        TestServer.waitFor(() -> contact.getVisibility() == View.VISIBLE);
        click(contact);
        Intent opened = shadowOf(order).getNextStartedActivity();
        assertEquals(BUYER, opened.getStringExtra("userId"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, opened).setup().get();
        assertEquals("赵敏", ((TextView) chat.findViewById(R.id.toolbar_title)).getText().toString());
        // The header appears when the chat's own request for buyer 203's current order returns.
        // The same request is then repeated so the shown name can be compared with the server's.
        TestServer.waitFor(() -> chat.ll_order_header.getVisibility() == View.VISIBLE);
        ChatHeaderBean header = (ChatHeaderBean) ask(l -> HttpMethods.getInstance().order_title(chat, l, "203"));
        assertEquals(header.order_name, chat.tv_order_name.getText().toString());
        chat.et_chat_content.setText("您好，作品下周完工");
        // Sending shows the text at once and clears the input. The chat client's stored copy is
        // awaited separately.
        chat.btn_send.performClick();
        assertEquals("您好，作品下周完工", lastRow(chat));
        assertEquals("", chat.et_chat_content.getText().toString());
        TestServer.waitFor(() -> "您好，作品下周完工".equals(lastSent()));
    }

    @Test
    public void j34_orderStartedInChatReachesServerAndChat() {
        ChatActivity chat = openChat();
        // The order screen is started for a result, so it is read from the for-result queue, not
        // the plain started one.
        click(chat.tv_generate_order);
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(GenerateOrderActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("203", started.intent.getStringExtra("data"));
        GenerateOrderActivity g = Robolectric.buildActivity(GenerateOrderActivity.class, started.intent).setup().get();
        ((EditText) g.findViewById(R.id.et_works_name)).setText("黄杨木小品");
        ((EditText) g.findViewById(R.id.et_works_price)).setText("100");
        // With price 100, one press of the add button and freight 10, the expected total of 210
        // fits two pieces: 2 × 100 + 10.
        click(g.findViewById(R.id.iv_add));
        ((EditText) g.findViewById(R.id.et_freight)).setText("10");
        assertEquals("合计：210元", ((TextView) g.findViewById(R.id.tv_order_amount)).getText().toString());
        click(g.findViewById(R.id.tv_send));
        // Sending is asynchronous; the screen finishes only after the server has accepted the
        // order.
        TestServer.waitFor(g::isFinishing);
        assertEquals("订单发送成功", ShadowToast.getTextOfLatestToast());
        // Hands the order screen's result code and intent back to the chat by hand, as the system
        // would when that screen closes.
        shadowOf(chat).receiveResult(started.intent, shadowOf(g).getResultCode(), shadowOf(g).getResultIntent());
        // The chat posts a message made of the order name, a newline and the total.
        assertEquals("黄杨木小品\n订单费用总计为210元", lastRow(chat));
        TestServer.waitFor(() -> "黄杨木小品".equals(chat.tv_order_name.getText().toString()));
        ChatHeaderBean header = (ChatHeaderBean) ask(l -> HttpMethods.getInstance().order_title(chat, l, "203"));
        // The order id returned in the result must be the one the server now gives as buyer 203's
        // current order, with its total stored to two decimals.
        assertEquals(shadowOf(g).getResultIntent().getStringExtra("data"), header.order_id);
        assertEquals("210.00", header.order_all_price);
    }

    @Test
    public void j35_quoteSentInChatReachesServerAndChat() {
        ChatActivity chat = openChat();
        click(chat.tv_send_xuqiu);
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(SendXuQiuActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(BUYER, started.intent.getStringExtra("data"));
        SendXuQiuActivity q = Robolectric.buildActivity(SendXuQiuActivity.class, started.intent).setup().get();
        // The quote screen is usable once its list shows three rows and the third options list,
        // read from a private field, is filled.
        TestServer.waitFor(() -> q.rv_content.getAdapter().getItemCount() == 3 && !((List<?>) read(q, "op3")).isEmpty());
        click(q.tv_tcxz);
        // 松风听泉 on the second wheel, then 花鸟 on the first: the second wheel starts again at 荷塘
        spinToLast(q.pw2.getContentView().findViewById(R.id.options2));
        spinToLast(q.pw2.getContentView().findViewById(R.id.options1));
        TestServer.waitFor(() -> "荷塘".equals(((List<OptionsBean>) read(q, "op3")).get(0).name));
        q.pw2.getContentView().findViewById(R.id.btnSubmit).performClick();
        assertEquals("荷塘", q.tv_tcxz.getText().toString());
        q.et_clfy.setText("100");
        q.et_rgfy.setText("200");
        q.et_qtfy.setText("50.5");
        // The shown total is the sum of the three fees with two decimals: 100 + 200 + 50.5 =
        // 350.50.
        assertEquals("350.50元", q.tv_price_yikoujia.getText().toString());
        q.et_ddms.setText("黄杨木山水摆件");
        click(q.tv_jhsj);
        ((WheelView) q.findViewById(R.id.year)).setCurrentItem(1);
        click(q.findViewById(R.id.btnSubmit));
        assertFalse(q.tv_jhsj.getText().toString().isEmpty());
        // The title bar's right entry sends the quote.
        click(q.findViewById(R.id.ll_title_right));
        TestServer.waitFor(q::isFinishing);
        shadowOf(chat).receiveResult(started.intent, shadowOf(q).getResultCode(), shadowOf(q).getResultIntent());
        assertEquals("黄杨木山水摆件\n订单费用总计为350.50元", lastRow(chat));
        TestServer.waitFor(() -> "黄杨木山水摆件".equals(chat.tv_order_name.getText().toString()));
        ChatHeaderBean header = (ChatHeaderBean) ask(l -> HttpMethods.getInstance().order_title(chat, l, "203"));
        assertEquals("350.50", header.order_all_price);
        // The server stored both the summed price and the theme chosen on the wheels.
        assertEquals("荷塘", header.order_theme);
    }

    @Test
    public void j36_systemMessagesReplyAndWebCard() {
        SystemMessageActivity a = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        RecyclerView rv = a.rlv_list_message;
        // System messages come from the server. A reply adds exactly one row and clears the input.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        int count = rv.getAdapter().getItemCount();
        a.et_message.setText("收到，谢谢");
        a.btn_send.performClick();
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == count + 1);
        assertEquals("", a.et_message.getText().toString());
        assertEquals("收到，谢谢", ((TextView) row(rv, count).findViewById(R.id.tv_chatcontent)).getText().toString());
        int card = 0;
        // Finds the first row with view type 2, which holds the web card that opens a page.
        while (rv.getAdapter().getItemViewType(card) != 2) {
            card++;
        }
        row(rv, card).findViewById(R.id.rl_message_web).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The card's url ends with the page query for info 1202 from the seed data.
        assertTrue(web.getStringExtra("url").endsWith("page_detail&info_id=1202"));
        WebActivity w = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("系统消息", ((TextView) w.findViewById(R.id.toolbar_title)).getText().toString());
        // The web screen sets its own title and loads exactly the url it was given.
        assertEquals(web.getStringExtra("url"), shadowOf((WebView) w.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void j37_replyToCommentOnMyGoods() {
        ZanCommentActivity a = Robolectric.buildActivity(ZanCommentActivity.class).setup().get();
        RecyclerView rv = a.rlv_actor_comments;
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() > 1);
        CommentsBean.CommentBean first = (CommentsBean.CommentBean) ((BaseQuickAdapter) rv.getAdapter()).getItem(0);
        assertEquals(first.name, ((TextView) row(rv, 0).findViewById(R.id.tv_name)).getText().toString());
        // The reply entry sits in a list row whose clicks arrive through the item touch listener,
        // so it is tapped with touch events rather than performClick.
        tap(rv, row(rv, 0).findViewById(R.id.tv_reply));
        a.et_content.setText("谢谢支持");
        click(a.tv_pinglun);
        TestServer.waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", a.et_content.getText().toString());
        // The newest comment on my goods is on 501 (seed); the reply is now its newest comment.
        CommentsBean comments = (CommentsBean) ask(l -> HttpMethods.getInstance().hwpl_list(a, l, "501", 1));
        assertEquals("谢谢支持", comments.hwpl_list.get(0).content);
        // The reply is stored with the name of the commenter it answers as h_name.
        assertEquals(first.name, comments.hwpl_list.get(0).h_name);
        // every comment is gone: a refresh empties the list
        Data data = TestServer.server().data();
        // Server data is changed under its own lock because the server thread reads it at the same
        // time.
        synchronized (data) {
            data.comments.clear();
        }
        // The spinner is switched on by hand because onRefresh is called directly rather than
        // through a pull.
        a.srl_content.setRefreshing(true);
        a.onRefresh();
        TestServer.waitFor(() -> !a.srl_content.isRefreshing());
        // An empty reply leaves no rows on screen.
        assertEquals(0, rv.getChildCount());
        // a refused refresh (the account is gone) stops the spinner
        synchronized (data) {
            // Removing master 1 makes the server refuse the logged-in account, and the screen
            // shows the server's not-found message.
            data.masters.remove(data.master(1));
        }
        a.srl_content.setRefreshing(true);
        a.onRefresh();
        TestServer.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.srl_content.isRefreshing());
    }

    @Test
    public void j38_callScreensOpen() {
        Activity video = Robolectric.buildActivity(VideoCallActivity.class).setup().get();
        Activity voice = Robolectric.buildActivity(VoiceCallActivity.class).setup().get();
        // Each call screen is only created and resumed; the check is that it is still open after
        // that.
        assertFalse(video.isFinishing());
        assertFalse(voice.isFinishing());
    }

    @Test
    public void checks_emptyFieldsAreRefused() {
        // 发起订单: name, then price, then freight
        GenerateOrderActivity g = Robolectric.buildActivity(GenerateOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GenerateOrderActivity.class).putExtra("data", "203")).setup().get();
        // Each refusal is a toast, and the screen stays open. Fields are checked in a fixed order,
        // so filling one field moves the message on to the next.
        click(g.findViewById(R.id.tv_send));
        assertEquals("请输入订单名称", ShadowToast.getTextOfLatestToast());
        ((EditText) g.findViewById(R.id.et_works_name)).setText("小品");
        click(g.findViewById(R.id.tv_send));
        assertEquals("请输入作品单价", ShadowToast.getTextOfLatestToast());
        ((EditText) g.findViewById(R.id.et_works_price)).setText("100");
        click(g.findViewById(R.id.tv_send));
        assertEquals("请输入运费", ShadowToast.getTextOfLatestToast());
        assertFalse(g.isFinishing());
        // 发送需求 without a delivery date
        SendXuQiuActivity q = Robolectric.buildActivity(SendXuQiuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendXuQiuActivity.class).putExtra("data", BUYER)).setup().get();
        q.et_clfy.setText("100");
        q.et_rgfy.setText("200");
        q.et_qtfy.setText("50");
        q.et_ddms.setText("摆件");
        click(q.findViewById(R.id.ll_title_right));
        assertEquals("请选择交付时间", ShadowToast.getTextOfLatestToast());
        assertFalse(q.isFinishing());
        // then a fixed price: the fees typed before are not sent with it
        click(q.tv_yikoujia);
        q.et_zfy.setText("350");
        click(q.tv_jhsj);
        ((WheelView) q.findViewById(R.id.year)).setCurrentItem(1);
        click(q.findViewById(R.id.btnSubmit));
        click(q.findViewById(R.id.ll_title_right));
        TestServer.waitFor(q::isFinishing);
        assertEquals("", ((Map<?, ?>) read(q, "params")).get("m_price"));
        assertEquals("350", ((Map<?, ?>) read(q, "params")).get("all_price"));
        // 评论与赞: an empty reply, then a reply with no comment chosen
        ZanCommentActivity z = Robolectric.buildActivity(ZanCommentActivity.class).setup().get();
        click(z.tv_pinglun);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // With text but no comment chosen, nothing is sent and the input keeps its text.
        z.et_content.setText("谢谢");
        click(z.tv_pinglun);
        assertEquals("谢谢", z.et_content.getText().toString());
    }

    /** A finger drags the wheel far up: it settles on its last item. */
    private static void spinToLast(View wheel) {
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        // A move of several thousand pixels upward goes past every wheel these tests use, so the
        // wheel ends on its last item; the idle lets it finish settling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10, -5000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 10, -5000, 0));
        TestServer.idle();
    }

    /** The chat with buyer 203, opened with the extras ProductionOrderDetailActivity gives it. */
    private static ChatActivity openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        // Uses the same bundle builder as the order screen, so the chat gets the buyer's id under
        // the same extras.
        intent.putExtras(EMChatUtils.getBundle(BUYER, "赵敏", ""));
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static String lastRow(ChatActivity chat) {
        RecyclerView rv = chat.rv_chat_message;
        // The last position is scrolled into view before its row is read, since the list only
        // binds rows it shows.
        return ((TextView) row(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.tv_chat_content)).getText().toString();
    }

    /** The last message the chat client holds in the conversation with the buyer. */
    private static String lastSent() {
        // The conversation is keyed by the buyer's chat id, and its last stored message is read as
        // a text body.
        List<EMMessage> messages = EMClient.getInstance().chatManager().getConversation(BUYER).getAllMessages();
        return ((EMTextMessageBody) messages.get(messages.size() - 1).getBody()).getMessage();
    }
}
