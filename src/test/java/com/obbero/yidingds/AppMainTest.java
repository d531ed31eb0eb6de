/*
 * Checks that each of nine entries on the main screen starts its own activity. The id array and
 * the class array are parallel, so clicking entry i must open screen i. Each click is followed at
 * once by taking the next started intent from the shadow's queue, so every loop turn sees only the
 * intent its own click produced.
 */
package com.obbero.yidingds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.obbero.yidingds.chat.SystemMessageActivity;
import com.obbero.yidingds.chat.ZanCommentActivity;
import com.obbero.yidingds.mine.ActorDetailsActivity;
import com.obbero.yidingds.mine.GoodsFindActivity;
import com.obbero.yidingds.mine.MasterDetailActivity;
import com.obbero.yidingds.mine.MyIncomeActivity;
import com.obbero.yidingds.mine.QrCodeActivity;
import com.obbero.yidingds.mine.SettingActivity;
import com.obbero.yidingds.order.OrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J6: the hub reaches every screen that nothing else opens. */
@RunWith(RobolectricTestRunner.class)
public class AppMainTest {

    @Test
    public void j6_eachEntryOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both arrays must keep the same length and order: an entry added to one needs its screen
        // at the same index in the other.
        int[] ids = {R.id.tv_master_detail, R.id.tv_actor_details, R.id.tv_goods_find, R.id.tv_my_order,
                R.id.tv_my_income, R.id.tv_qrcode, R.id.tv_system_message, R.id.tv_zan_comment, R.id.tv_setting};
        Class<?>[] screens = {MasterDetailActivity.class, ActorDetailsActivity.class, GoodsFindActivity.class,
                OrderActivity.class, MyIncomeActivity.class, QrCodeActivity.class, SystemMessageActivity.class,
                ZanCommentActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
