/*
 * Tests the order list, quoting of custom orders, confirmation pictures and shipping screens
 * against the test server. Each test builds an activity with the extras the list would send:
 * "data" as a tab or state number, "datatwo" as the order id, and "send" on the detail screens. It
 * polls with waitFor until server data is bound. It then asserts on views, started intents and
 * toasts, and on fresh server reads through ask(), which calls HttpMethods directly. The helpers
 * read the BaseQuickAdapter's MultipleItem list to find an order's row, page through the list
 * until an order appears, and set the date picker's wheels.
 */
package com.obbero.yidingds.order;

import static com.obbero.yidingds.TestServer.ask;
import static com.obbero.yidingds.TestServer.idle;
import static com.obbero.yidingds.TestServer.row;
import static com.obbero.yidingds.TestServer.tap;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.lib.WheelView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obbero.http.HttpMethods;
import com.obbero.http.HttpResult;
import com.obbero.selectimg.PictureSelectActivity;
import com.obbero.yidingds.R;
import com.obbero.yidingds.TestServer;
import com.obbero.yidingds.adapter.MultipleItem;
import com.obbero.yidingds.model.ListBean;
import com.obbero.yidingds.model.Order2Bean;
import com.obbero.yidingds.model.Order3Bean;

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

/** J25-J29, J31: the order list, quoting, the custom-order screens and shipping, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Before
    public void setUp() {
        TestServer.logIn();
    }

    @Test
    public void j25_tabsListTheirOrdersAndRowsLeadToDetailsAndShipping() {
        // "data" 2 opens the activity on the third tab. visible() attaches the window, so the
        // RecyclerView lays out the rows that row() returns.
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("data", 2)).setup().visible().get();
        RecyclerView rv = ((OrderFragment) a.mFragments.get(2)).rl_content;
        // Fragment 2 is compared with page 1 of the server's status-3 list: the tab must show
        // exactly that many items, and every item's type must be 3.
        ListBean shipping = (ListBean) ask(l -> HttpMethods.getInstance().m_order_list(a, l, 3, 1));
        TestServer.waitFor(() -> items(rv).size() == shipping.order_list.size());
        for (MultipleItem item : items(rv)) {
            assertEquals(3, item.getContent().getType());
        }
        // 发货 reads grey while the pictures wait for the buyer (804), blue once confirmed (805)
        assertEquals(a.getResources().getColor(R.color.tv_black_6b), ((TextView) row(rv, indexOf(rv, "804")).findViewById(R.id.tv_one)).getCurrentTextColor());
        assertEquals(a.getResources().getColor(R.color.btn_bg_blue), ((TextView) row(rv, indexOf(rv, "805")).findViewById(R.id.tv_one)).getCurrentTextColor());
        // Tapping a row opens OrderDetailsActivity with the tab's state 2 as "data" and the order
        // id as "datatwo".
        tap(rv, row(rv, indexOf(rv, "804")));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("data", -1));
        assertEquals("804", detail.getStringExtra("datatwo"));
        // Tapping the deliver button inside the row, not the row itself, starts shipping with that
        // order's id.
        tap(rv, row(rv, indexOf(rv, "822")).findViewById(R.id.tv_deliver_goods));
        Intent send = shadowOf(a).getNextStartedActivity();
        assertEquals(SendWriteActivity.class.getName(), send.getComponent().getClassName());
        assertEquals("822", send.getStringExtra("data"));
    }

    @Test
    public void j25_rejectWaitingCustomOrderFromAllTab() {
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().visible().get();
        // The all-orders list is fragment 0.
        RecyclerView rv = ((OrderFragment) a.mFragments.get(0)).rl_content;
        // loadUntil pages through the list until 802 is present, and its row is then read.
        View row = row(rv, loadUntil(rv, "802"));
        assertEquals("待接单", ((TextView) row.findViewById(R.id.tv_orderstatus)).getText().toString());
        // tv_one opens the quote screen for the order; tv_two rejects it after the dialog is
        // confirmed.
        tap(rv, row.findViewById(R.id.tv_one));
        Intent quote = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetails2Activity.class.getName(), quote.getComponent().getClassName());
        assertEquals("802", quote.getStringExtra("datatwo"));
        tap(rv, row.findViewById(R.id.tv_two));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Waiting for 802 to drop out of the list shows the list was reloaded. Paging again then
        // finds it with the rejected status and no bottom buttons.
        TestServer.waitFor(() -> indexOf(rv, "802") < 0);
        View rejected = row(rv, loadUntil(rv, "802"));
        assertEquals("已拒绝", ((TextView) rejected.findViewById(R.id.tv_orderstatus)).getText().toString());
        assertEquals(View.GONE, rejected.findViewById(R.id.rl_bottom).getVisibility());
        // The server's order_type for 802 is read directly and must be "8".
        HttpResult state = (HttpResult) ask(l -> HttpMethods.getInstance().order_type(a, l, "802"));
        assertEquals("8", state.order_type);
    }

    @Test
    public void j26_quoteWaitingCustomOrderMovesItToPayment() {
        OrderDetails2Activity a = Robolectric.buildActivity(OrderDetails2Activity.class,
                new Intent().putExtra("data", 0).putExtra("datatwo", "801")).setup().get();
        // The material text fills once the order has loaded, which is what the wait keys on.
        TestServer.waitFor(() -> a.tv_order_cl.getText().length() > 0);
        assertEquals("材质:黄杨木", a.tv_order_cl.getText().toString());
        // Fees of 1000 + 1500 + 500 give the 3000 shown as the one-price total, updated as the
        // fields change; startsWith allows any decimal part after it.
        a.et_clfy.setText("1000");
        a.et_rgfy.setText("1500");
        a.et_qtfy.setText("500");
        assertTrue(a.tv_price_yikoujia.getText().toString().startsWith("3000"));
        a.et_ddms.setText("黄山云海摆件");
        // Picks a day next year, which passes the date check.
        pickDate(a, false);
        a.tv_button_name.performClick();
        // After submitting, the screen finishes and opens OrderDetailsActivity at state 1. The
        // server then reports type 2, labour fee 1500 and total 3000 for 801.
        TestServer.waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("data", -1));
        Order2Bean paying = (Order2Bean) ask(l -> HttpMethods.getInstance().order_pay_page(a, l, "801"));
        assertEquals(2, paying.type);
        assertTrue(paying.p_price.startsWith("1500"));
        assertTrue(paying.all_price.startsWith("3000"));
    }

    @Test
    public void j26_quoteChecksDescriptionDateAndFees() {
        OrderDetails2Activity a = Robolectric.buildActivity(OrderDetails2Activity.class,
                new Intent().putExtra("data", 0).putExtra("datatwo", "801")).setup().get();
        // Checks run in order: description, then date, then fees. Each empty field gives its own
        // toast, and filling one field exposes the next rule.
        a.tv_button_name.performClick();
        assertEquals("请输入订单描述", ShadowToast.getTextOfLatestToast());
        a.et_ddms.setText("摆件");
        a.tv_button_name.performClick();
        assertEquals("请选择交付时间", ShadowToast.getTextOfLatestToast());
        // A past date is refused with a toast, and the date field stays empty.
        pickDate(a, true);
        assertEquals("不能选择过期时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", a.tv_jhsj.getText().toString());
        pickDate(a, false);
        a.tv_button_name.performClick();
        assertEquals("请输入材料费用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j27_paymentOrderShowsItsItemisedQuote() {
        OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("data", 1).putExtra("datatwo", "803").putExtra("send", 0)).setup().get();
        // The expected texts are built from the server's pay-page bean, so the test checks labels
        // and formatting rather than fixed numbers.
        Order2Bean bean = (Order2Bean) ask(l -> HttpMethods.getInstance().order_pay_page(a, l, "803"));
        TestServer.waitFor(() -> a.tv_order_number.getText().length() > 0);
        assertEquals("订单号:" + bean.title, a.tv_order_number.getText().toString());
        assertEquals("人工费用：" + bean.p_price + "元", a.tv_gsdj.getText().toString());
        assertEquals("其他费用：" + bean.o_price + "元", a.tv_hfgs.getText().toString());
        // The picture section and the button row are hidden, and the second step's icon is
        // selected.
        assertEquals(View.GONE, a.ll_pic.getVisibility());
        assertEquals(View.GONE, a.rl_button.getVisibility());
        assertTrue(a.iv_two.isSelected());
    }

    @Test
    public void j28_confirmationPicturesUploadDeleteAndSend() throws Exception {
        OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("data", 2).putExtra("datatwo", "804").putExtra("send", 1)).setup().visible().get();
        // The adapter holds the server's pictures plus one extra item at row 0, which opens the
        // picker. The counts show this: 2 items with 1 server picture, then 3 with 2, then 2 with
        // 1.
        TestServer.waitFor(() -> a.adapter1 != null && a.adapter1.getItemCount() == 2);
        // Before any upload, tv_sendtwo is refused with a toast asking for pictures.
        a.tv_sendtwo.performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        tap(a.miv_content1, row(a.miv_content1, 0));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(PictureSelectActivity.class.getName(), pick.getComponent().getClassName());
        // Writes a small file starting with a PNG header, so the picker result has a real path to
        // upload.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "material.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(file.getPath());
        // receiveResult delivers the path under "select_result" as the picker would. The upload is
        // done once item 2 holds an http address instead of the local path.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        TestServer.waitFor(() -> a.adapter1.getItemCount() == 3 && ((String) a.adapter1.getItem(2)).startsWith("http"));
        assertEquals(2, ((Order2Bean) ask(l -> HttpMethods.getInstance().order_stay_page(a, l, "804"))).material_pic_confirm.size());

        // The row's delete icon removes the picture from both the adapter and the server.
        tap(a.miv_content1, row(a.miv_content1, 2).findViewById(R.id.iv_delete));
        TestServer.waitFor(() -> a.adapter1.getItemCount() == 2);
        assertEquals(1, ((Order2Bean) ask(l -> HttpMethods.getInstance().order_stay_page(a, l, "804"))).material_pic_confirm.size());

        // Sending starts a countdown: the button's text ends with the seconds unit, and the button
        // stops being clickable.
        a.tv_sendone.performClick();
        idle();
        assertTrue(a.tv_sendone.getText().toString().endsWith("秒"));
        assertTrue(!a.tv_sendone.isClickable());
    }

    @Test
    public void j29_shippedOrderShowsCarrierNumberAndFinalPictures() {
        OrderDetails3Activity a = Robolectric.buildActivity(OrderDetails3Activity.class,
                new Intent().putExtra("data", 3).putExtra("datatwo", "807").putExtra("send", 0)).setup().get();
        // Carrier, number and price are compared with the server's send-page bean; the
        // final-material heading, one picture and the fourth step's icon are fixed expectations.
        Order3Bean bean = (Order3Bean) ask(l -> HttpMethods.getInstance().order_send_page(a, l, "807"));
        TestServer.waitFor(() -> a.tv_wuliu_company_name.getText().length() > 0);
        assertEquals(bean.logistics_name, a.tv_wuliu_company_name.getText().toString());
        assertEquals(bean.logistics_number, a.tv_wuliu_order_number.getText().toString());
        assertEquals(bean.all_price + "元", a.tv_price_yikoujia.getText().toString());
        assertEquals("最终用料", a.tv_yltp.getText().toString());
        assertEquals(1, a.miv_content1.getAdapter().getItemCount());
        assertTrue(a.iv_four.isSelected());

        OrderDetails3Activity none = Robolectric.buildActivity(OrderDetails3Activity.class,
                new Intent().putExtra("data", 4).putExtra("datatwo", "808").putExtra("send", 0)).setup().get();
        // Order 808 has no pictures; the wait keys on the status text, and then both picture lists
        // must be empty.
        TestServer.waitFor(() -> none.tv_sendone.getText().toString().equals("客户已确认"));
        assertEquals(0, none.miv_content1.getAdapter().getItemCount());
        assertEquals(0, none.miv_content2.getAdapter().getItemCount());

        // an order that is gone: 发送 with no pictures leaves no wait dialog behind
        synchronized (TestServer.server().data()) {
            // Removing order 810 while holding the lock makes loading fail with an order-not-found
            // toast. Sending with no pictures must then toast without leaving a wait dialog
            // showing.
            TestServer.server().data().orders.remove(TestServer.server().data().order(810));
        }
        OrderDetails3Activity gone = Robolectric.buildActivity(OrderDetails3Activity.class,
                new Intent().putExtra("data", 4).putExtra("datatwo", "810").putExtra("send", 0)).setup().get();
        TestServer.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        gone.tv_sendone.performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j31_shipConfirmedOrderWithCarrierAndNumber() {
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("data", 2).putExtra("datatwo", "805").putExtra("send", 2)).setup().get();
        // With "send" 2 the ship button appears once loaded; tapping it starts shipping and
        // finishes the detail screen.
        TestServer.waitFor(() -> detail.rl_button.getVisibility() == View.VISIBLE);
        detail.rl_button.performClick();
        Intent ship = shadowOf(detail).getNextStartedActivity();
        assertTrue(detail.isFinishing());

        SendWriteActivity a = Robolectric.buildActivity(SendWriteActivity.class, ship).setup().get();
        // Waits until opv is set before opening the carrier picker.
        TestServer.waitFor(() -> a.opv != null);
        a.tv_express.performClick();
        ((WheelView) a.findViewById(R.id.options1)).setCurrentItem(0);
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("顺丰速运", a.tv_express.getText().toString());
        a.et_number.setText("SF1234567890");
        // After submitting, the screen finishes and the server reports type 4 with the chosen
        // carrier and number.
        a.tv_submit.performClick();
        TestServer.waitFor(a::isFinishing);
        Order3Bean shipped = (Order3Bean) ask(l -> HttpMethods.getInstance().order_send_page(a, l, "805"));
        assertEquals(4, shipped.type);
        assertEquals("顺丰速运", shipped.logistics_name);
        assertEquals("SF1234567890", shipped.logistics_number);
    }

    /** Picks a delivery date in the quote's picker: 1 January of this year (past) or a day next year. */
    private static void pickDate(OrderDetails2Activity a, boolean past) {
        // Opens the date picker. Year index 0 is taken as this year and 1 as next year. For a past
        // date, month and day 0 give 1 January. Any day next year is in the future, so month and
        // day are left alone. btnSubmit confirms.
        a.tv_jhsj.performClick();
        ((WheelView) a.findViewById(R.id.year)).setCurrentItem(past ? 0 : 1);
        if (past) {
            ((WheelView) a.findViewById(R.id.month)).setCurrentItem(0);
            ((WheelView) a.findViewById(R.id.day)).setCurrentItem(0);
        }
        a.findViewById(R.id.btnSubmit).performClick();
    }

    @SuppressWarnings("unchecked")
    private static List<MultipleItem> items(RecyclerView rv) {
        // getAdapter() returns a plain RecyclerView.Adapter, hence the unchecked cast; the list
        // returned is the adapter's own data.
        return ((BaseQuickAdapter<MultipleItem, ?>) rv.getAdapter()).getData();
    }

    private static int indexOf(RecyclerView rv, String orderId) {
        // Linear scan returning -1 when absent, which loadUntil and the rejection wait rely on.
        List<MultipleItem> items = items(rv);
        for (int i = 0; i < items.size(); i++) {
            if (orderId.equals(items.get(i).getContent().order_id)) {
                return i;
            }
        }
        return -1;
    }

    /** Scrolls to the list's end, page after page, until the order is listed. */
    private static int loadUntil(RecyclerView rv, String orderId) {
        // Waits for the first page. Each pass then records the size, scrolls to the last row and
        // waits for the list to grow before searching again.
        TestServer.waitFor(() -> items(rv).size() > 0);
        while (indexOf(rv, orderId) < 0) {
            // Copied into a final local so the lambda can compare against it.
            int shown = items(rv).size();
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            TestServer.waitFor(() -> items(rv).size() > shown);
        }
        return indexOf(rv, orderId);
    }
}
