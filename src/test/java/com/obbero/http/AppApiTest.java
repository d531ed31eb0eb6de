/*
 * Runs HttpMethods requests one after another under Robolectric and checks that the listener
 * receives the expected reply class under the matching code. Replies are collected in a map keyed
 * by code. reply waits until a code appears, removes it and asserts its class, and ok also asserts
 * state 1. The single test logs in first and stores the account in UserInfoBean, whose user id
 * later calls pass. It then walks through account, homepage, goods, order and chat calls, and
 * awaits each reply before the next call.
 */
package com.obbero.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obbero.yidingds.TestServer;
import com.obbero.yidingds.model.AccountInfoBean;
import com.obbero.yidingds.model.ChatHeaderBean;
import com.obbero.yidingds.model.CommentsBean;
import com.obbero.yidingds.model.GoodsBean;
import com.obbero.yidingds.model.GreatMasterDetail;
import com.obbero.yidingds.model.GreatMastersBean;
import com.obbero.yidingds.model.IncomesBean;
import com.obbero.yidingds.model.LabelsBean;
import com.obbero.yidingds.model.ListBean;
import com.obbero.yidingds.model.LogisticsBean;
import com.obbero.yidingds.model.NeedDetailBean;
import com.obbero.yidingds.model.Order2Bean;
import com.obbero.yidingds.model.Order3Bean;
import com.obbero.yidingds.model.PicsBean;
import com.obbero.yidingds.model.ProductionOrderDetailBean;
import com.obbero.yidingds.model.SystemMessageBean;
import com.obbero.yidingds.model.TagsBean;
import com.obbero.yidingds.model.UserInfoBean;
import com.obbero.yidingds.model.ZuoPinDetail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J39: every public HttpMethods call hands its listener the parsed reply with its HTTP_* code. */
@RunWith(RobolectricTestRunner.class)
public class AppApiTest {

    /**
     * Keyed by HTTP_* code, so only one unclaimed reply per code is kept; reply removes it, which
     * lets the same code be awaited again, as the two logins do.
     */
    private final Map<Integer, Object> replies = new HashMap<>();
    /**
     * The listener only records each reply under its code.
     */
    private final SubscriberOnNextListener l = (o, code) -> replies.put(code, o);
    private Context c;
    private HttpMethods api;

    @Before
    public void setUp() {
        TestServer.start();
        c = RuntimeEnvironment.getApplication();
        api = HttpMethods.getInstance();
    }

    /**
     * For example, reply(HTTP_DOLOGIN, AccountInfoBean.class) waits for the login reply, then
     * fails with a message naming the code and the received object if that object is some other
     * class.
     */
    private <T> T reply(int code, Class<T> type) {
        TestServer.waitFor(() -> replies.containsKey(code));
        Object o = replies.remove(code);
        assertTrue("code " + code + " gave " + o, type.isInstance(o));
        return type.cast(o);
    }

    private void ok(int code) {
        HttpResult r = reply(code, HttpResult.class);
        // The server message is the assertion text, so a failure shows why the server refused.
        assertEquals(r.message, 1, r.state);
    }

    /**
     * Arguments are paired as key then value; an odd count throws ArrayIndexOutOfBoundsException
     * when it reads the missing last value.
     */
    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void j39_everyCallRepliesWithItsBeanAndCode() {
        // A wrong password still yields an AccountInfoBean under the login code, with state 0
        // marking the refusal.
        api.doLogin(c, l, "13800000001", "wrong-pw");
        assertEquals(0, reply(HttpMethods.HTTP_DOLOGIN, AccountInfoBean.class).state);
        api.doLogin(c, l, "13800000001", "123456");
        AccountInfoBean account = reply(HttpMethods.HTTP_DOLOGIN, AccountInfoBean.class);
        assertEquals(1, account.state);
        // Stores the successful login, so me and the later requests use this account's id.
        UserInfoBean.getInstance().setAccess(account);
        String me = UserInfoBean.getInstance().getUserid();

        // account and tags
        api.sendCode(c, l, "13800000001");
        ok(HttpMethods.HTTP_SENDCODE);
        api.user_tag_list(c, l);
        assertTrue(reply(HttpMethods.HTTP_TAGLIST, TagsBean.class).state == 1);
        api.m_choose_tag(c, l, "2");
        ok(HttpMethods.HTTP_CHOOSETAG);
        api.m_close_tag(c, l, "2");
        ok(HttpMethods.HTTP_CANCELTAG);

        // homepage
        api.ds_list(c, l, 1, 1);
        assertEquals(1, reply(HttpMethods.HTTP_DSLITST, GreatMastersBean.class).state);
        api.ds_detail(c, l);
        assertEquals(1, reply(HttpMethods.HTTP_GREATEDETAIL, GreatMasterDetail.class).state);
        api.m_pl_list(c, l);
        assertNotNull(reply(HttpMethods.HTTP_GREATECOMMENTS, CommentsBean.class).pl_list);
        api.ds_photodetail(c, l);
        assertEquals(1, reply(HttpMethods.HTTP_GREATEPHOTO, PicsBean.class).state);
        api.ds_lifedetail(c, l);
        assertNotNull(reply(HttpMethods.HTTP_GREATELIFE, ListBean.class).life);
        api.dszp_list(c, l, 2);
        // Expects exactly 3 works for id 2, the number the server holds for that id.
        assertEquals(3, reply(HttpMethods.HTTP_WROKSLIST, ListBean.class).zplist.size());
        api.zp_detail(c, l, "1001");
        assertEquals(1, reply(HttpMethods.HTTP_ZPDETAIL, ZuoPinDetail.class).state);
        api.ds_picdetail(c, l, "42");
        assertNotNull(reply(HttpMethods.HTTP_PICDETAIL, ListBean.class).free_pic);
        api.error_feedback(c, l, "简介有误");
        ok(HttpMethods.HTTP_ERRORFEEDBACK);
        api.reply(c, l, "703", "谢谢");
        ok(HttpMethods.HTTP_REPLY);
        api.myinput_list(c, l, 1);
        assertEquals(1, reply(HttpMethods.HTTP_INCOMELIST, IncomesBean.class).state);

        // goods
        api.hw_list(c, l, 1);
        assertNotNull(reply(HttpMethods.HTTP_GOODGOODS, GoodsBean.class).hw_list);
        api.hw_detail(c, l, "501");
        assertEquals(1, reply(HttpMethods.HTTP_GOODSDETAIL, GoodsBean.GoodBean.class).state);
        api.hwpl_list(c, l, "501", 1);
        assertNotNull(reply(HttpMethods.HTTP_COMMENTS, CommentsBean.class).hwpl_list);
        api.m_hw_pl(c, l, "501", "好看");
        ok(HttpMethods.HTTP_COMMENT);
        api.hw_sc(c, l, "503");
        ok(HttpMethods.HTTP_COLLECT);
        api.qx_hwsc(c, l, "503");
        ok(HttpMethods.HTTP_NOCOLLECT);
        api.m_hw_agree(c, l, "601");
        ok(HttpMethods.HTTP_HWZAN);
        api.myComment(c, l, 1);
        assertNotNull(reply(HttpMethods.HTTP_MYCOMMENT, CommentsBean.class).ad_list);
        api.hwpl_reply(c, l, "601", "多谢");
        ok(HttpMethods.HTTP_HWPL_REPLY);
        api.hw_tag_list(c, l);
        assertEquals(1, reply(HttpMethods.HTTP_TGLIST, LabelsBean.class).state);
        api.dsfl_list(c, l);
        assertNotNull(reply(HttpMethods.HTTP_DSFLLIST, ListBean.class).fllist);
        api.classify_detail(c, l, "1");
        assertNotNull(reply(HttpMethods.HTTP_CLASSIFYDETAIL, ListBean.class).material);
        api.classify_theme_detail(c, l, "1", "21");
        assertEquals(1, reply(HttpMethods.HTTP_CLASSIFYTHEME_DETAIL, ListBean.class).state);
        api.m_hw_fb(c, l, map("m_id", me, "name", "新作", "content", "描述", "pic", ""));
        // An empty pic field is refused, and this check compares the message text instead of the
        // state.
        assertEquals("请上传图片", reply(HttpMethods.HTTP_HWPUBLISH, HttpResult.class).message);

        // orders
        api.m_order_list(c, l, 0, 1);
        // Requested with type 0 and page 1; only the presence of order_list is checked.
        assertNotNull(reply(HttpMethods.HTTP_ORDERLIST, ListBean.class).order_list);
        api.need_detail(c, l, "801");
        assertEquals(1, reply(HttpMethods.HTTP_NEED_DETAIL, NeedDetailBean.class).getState());
        api.accept_order(c, l, map("m_id", me, "order_id", "801", "all_price", "300"));
        ok(HttpMethods.HTTP_ACCEPTORDE);
        api.order_master_adjust(c, l, map("m_id", me, "order_id", "803", "money", "1200", "freight", "30", "num", "2"));
        ok(HttpMethods.HTTP_DSFEEDBACK);
        api.reject_order(c, l, "802", "档期已满");
        ok(HttpMethods.HTTP_REFUSE);
        api.order_pay_page(c, l, "803");
        // Depends on the adjust call just above for order 803 (money 1200, freight 30, num 2):
        // 1200 times 2 plus 30 gives the expected all_price of 2430.00, and m_price must be null.
        Order2Bean adjusted = reply(HttpMethods.HTTP_WAITSEND1, Order2Bean.class);
        assertEquals("2430.00", adjusted.all_price);
        assertNull(adjusted.m_price);
        api.order_stay_page(c, l, "804");
        assertEquals(1, reply(HttpMethods.HTTP_WAITSEND, Order2Bean.class).state);
        api.order_send_page(c, l, "807");
        assertEquals(1, reply(HttpMethods.HTTP_WAITSEND2, Order3Bean.class).state);
        api.order_pic_del(c, l, "901");
        ok(HttpMethods.HTTP_PICDELETE);
        // The user id and token are passed explicitly, as OrderFragment does.
        api.judgment_address(c, l, "805", me, UserInfoBean.getInstance().getToken());
        ok(HttpMethods.HTTP_JUDGMENT_ADDRESS);
        api.express_list(c, l);
        assertNotNull(reply(HttpMethods.HTTP_EXPRESS_LIST, ListBean.class).list);
        // This sends express_id and the number without logistics_name, and the reply is still
        // expected to have state 1.
        api.order_send(c, l, map("m_id", me, "order_id", "805", "express_id", "1", "logistics_number", "SF1234567890"));
        ok(HttpMethods.HTTP_ORDERSEND);
        api.getOrderTraces(c, l, "805");
        assertEquals(1, reply(HttpMethods.HTTP_GETORDERTRACES, LogisticsBean.class).getState());
        api.order_type(c, l, "805");
        ok(HttpMethods.HTTP_ORDER_TYPE);
        api.production_order_detail(c, l, "822");
        assertEquals(1, reply(HttpMethods.HTTP_PRODECTION_ORDER_DETAIL, ProductionOrderDetailBean.class).getState());
        api.delete_order(c, l, "828", me);
        ok(HttpMethods.HTTP_DELETE_ORDER);

        // chat and messages
        api.order_title(c, l, "201");
        assertEquals(1, reply(HttpMethods.HTTP_ORDER_TITLE, ChatHeaderBean.class).state);
        // send_order takes a HashMap, so the map built by map() is copied into one.
        HashMap<String, String> order = new HashMap<>(map("ds_id", me, "user_id", "201", "name", "茶盘",
                "num", "1", "money", "100", "freight", "10", "proportion", "5", "content", "尽快"));
        api.send_order(c, l, order);
        ok(HttpMethods.HTTP_SEND_ORDER);
        api.master_send_order(c, l, map("m_id", me, "user_id", "201", "name", "木雕", "all_price", "500"));
        ok(HttpMethods.HTTP_SENDORDER);
        api.mySysteminfo(c, l, 1);
        // The system message wrapper has no state field, so only the presence of the list is
        // checked.
        assertNotNull(reply(HttpMethods.HTTP_MYSYSTEMINFO, SystemMessageBean.class).getAd_list());
        api.systeminfo_reply(c, l, "收到");
        ok(HttpMethods.HTTP_SYSTEMINFO_REPLY);
    }
}
