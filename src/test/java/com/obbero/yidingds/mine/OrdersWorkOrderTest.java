/*
 * Exercises the work-order detail screen for orders in different states. Each order is opened by
 * open() with its id as "data" and "2" as "datatwo". j30 goes through contacting the buyer,
 * shipping, and deleting. That includes a delete the server refuses while the logged-in master is
 * removed from the shared Data, with the same object put back before the delete that succeeds. j32
 * follows the logistics row into the tracking screen.
 */
package com.obbero.yidingds.mine;

import static com.obbero.yidingds.TestServer.ask;
import static com.obbero.yidingds.TestServer.click;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obbero.http.HttpMethods;
import com.obbero.yidingds.R;
import com.obbero.yidingds.TestServer;
import com.obbero.yidingds.chat.ChatActivity;
import com.obbero.yidingds.model.ListBean;
import com.obbero.yidingds.model.OrderBean;
import com.obbero.yidingds.order.SendWriteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J30, J32: work-order handling and logistics tracking, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class OrdersWorkOrderTest {

    @Before
    public void setUp() {
        TestServer.logIn();
    }

    @Test
    public void j30_workOrderContactsBuyerShipsAndDeletesAfterConfirmation() {
        ProductionOrderDetailActivity paying = open("821");
        // Polling on the button's visibility waits until the order is loaded and its state's
        // actions are set.
        TestServer.waitFor(() -> paying.tvContactBuyers.getVisibility() == View.VISIBLE);
        click(paying.tvContactBuyers);
        assertEquals(ChatActivity.class.getName(), shadowOf(paying).getNextStartedActivity().getComponent().getClassName());

        ProductionOrderDetailActivity a = open("822");
        TestServer.waitFor(() -> a.tvDeliverGoods.getVisibility() == View.VISIBLE);
        // The waiting-to-ship order shows that state as its title. Shipping starts
        // SendWriteActivity with the id and finishes this screen.
        assertEquals("待发货", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        click(a.tvDeliverGoods);
        Intent ship = shadowOf(a).getNextStartedActivity();
        assertEquals(SendWriteActivity.class.getName(), ship.getComponent().getClassName());
        assertEquals("822", ship.getStringExtra("data"));
        assertTrue(a.isFinishing());

        ProductionOrderDetailActivity done = open("827");
        TestServer.waitFor(() -> done.tvDeleteOrder.getVisibility() == View.VISIBLE);
        // a delete the server refuses (the account is gone) keeps the page open
        Data data = TestServer.server().data();
        Data.Master me;
        synchronized (data) {
            me = data.master(1);
            data.masters.remove(me);
        }
        click(done.tvDeleteOrder);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestServer.waitFor(() -> "无权操作该订单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(done.isFinishing());
        // With the master restored, the second delete is accepted, which shows the page closes
        // only on a delete the server takes.
        synchronized (data) {
            data.masters.add(me);
        }
        click(done.tvDeleteOrder);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确认删除", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestServer.waitFor(done::isFinishing);
        // The result intent carries delete_order=true for the calling screen to read.
        assertTrue(shadowOf(done).getResultIntent().getBooleanExtra("delete_order", false));
        // Reads page 1 of the status-5 list directly from the server and checks 827 is absent;
        // later pages are not checked.
        ListBean finished = (ListBean) ask(l -> HttpMethods.getInstance().m_order_list(done, l, 5, 1));
        for (OrderBean order : finished.order_list) {
            assertTrue(!"827".equals(order.order_id));
        }
    }

    @Test
    public void j32_trackLogisticsOfShippedWorkOrder() {
        ProductionOrderDetailActivity p = open("823");
        // The logistics row becomes visible only after the shipped order has loaded.
        TestServer.waitFor(() -> p.rlLogisticsInfo.getVisibility() == View.VISIBLE);
        click(p.rlLogisticsInfo);
        Intent track = shadowOf(p).getNextStartedActivity();
        // The captured intent is replayed to build the tracking screen.
        OrderLogisticsActivity a = Robolectric.buildActivity(OrderLogisticsActivity.class, track).setup().get();
        TestServer.waitFor(() -> a.tvState.getText().length() > 0);
        assertEquals("在途中", a.tvState.getText().toString());
        assertEquals("中通快递", a.tvExpressName.getText().toString());
        // Requires only that at least one tracking entry is listed.
        assertTrue(a.rvLogistics.getAdapter().getItemCount() > 0);
    }

    private static ProductionOrderDetailActivity open(String orderId) {
        // The screen reads the order id from "data"; every order in this class is opened with
        // "datatwo" set to "2".
        return Robolectric.buildActivity(ProductionOrderDetailActivity.class,
                new Intent().putExtra("data", orderId).putExtra("datatwo", "2")).setup().get();
    }
}
