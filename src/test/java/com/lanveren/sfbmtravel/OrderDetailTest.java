/*
 * Drives the plane order detail screen under Robolectric against the test server and checks two
 * things: which of the cancel, refund and change buttons each order state shows, and what each
 * action does. Orders are booked and approved straight on the server through the OrderTestBase
 * helpers. They are opened either through splash, the main tabs and the trips list, or directly
 * with openDetail. After an action each test waits for the detail to reload to the new status with
 * its spinner stopped, then compares the recorded toasts in order.
 */
package com.lanveren.sfbmtravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.view.activity.MainTabActivity;
import com.lanveren.sfbmtravel.view.activity.PlaneOrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class OrderDetailTest extends OrderTestBase {

    /** Cancel, refund, change: which of the three show. */
    private static List<Boolean> buttons(PlaneOrderDetailActivity detail) {
        // The list order is fixed, so an assertion such as (true, false, false) means only cancel
        // is VISIBLE. INVISIBLE and GONE both count as false.
        return Arrays.asList(shown(detail, R.id.cancel_order), shown(detail, R.id.refund_order),
                shown(detail, R.id.change_order));
    }

    private void waitForReload(PlaneOrderDetailActivity detail, String status) {
        // Both conditions are needed because the status text can match while the refresh is still
        // running. Button assertions made right after this call need the reload to be complete.
        waitUntil("status " + status, () -> status.equals(status(detail)) && !refreshing(detail.getWindow().getDecorView()));
    }

    @Test
    public void detailShowsTheOrderAndCancelActsAtOnce() throws Exception {
        storeUser("13800000001", "123456");
        // Reading the date before and after the booking means the created date matches one of them
        // even if the booking crosses midnight.
        String before = CommonUtils.formatDate(Calendar.getInstance());
        // A round trip with two passengers: orderPrice is sent as 268000 × 2 passengers × 2 legs =
        // 1072000.
        String id = book(true, 2, "项目验收");
        String after = CommonUtils.formatDate(Calendar.getInstance());
        MainTabActivity main = next(startFromSplash(), MainTabActivity.class);
        View trips = openTrips(main);
        // Only one order was booked, so the list must settle with exactly one row and no spinner.
        waitUntil("the trips list", () -> !refreshing(trips) && rows(trips).size() == 1);
        tapRow(trips, 0);
        PlaneOrderDetailActivity detail = next(main, PlaneOrderDetailActivity.class);
        waitUntil("the order detail", () -> shown(detail, R.id.container));

        List<String> seen = texts(detail.findViewById(R.id.container));
        assertEquals(id, ((TextView) detail.findViewById(R.id.order_num)).getText().toString());
        String created = ((TextView) detail.findViewById(R.id.create_date)).getText().toString();
        assertTrue(created, created.equals(before) || created.equals(after));
        assertEquals("待审批", status(detail));
        // The 1072000 sent by book shows here as 10720, which is one hundredth of the sent value.
        assertEquals("10720", ((TextView) detail.findViewById(R.id.total_price)).getText().toString());
        assertEquals("北京-上海", ((TextView) detail.findViewById(R.id.depart_brief_info)).getText().toString());
        assertEquals("上海-北京", ((TextView) detail.findViewById(R.id.return_brief_info)).getText().toString());
        assertTrue(seen.containsAll(Arrays.asList("CA1501", "MU5101", "张伟", "张小雨", "13800000001", "项目验收")));
        // Before approval only cancel is offered.
        assertEquals(Arrays.asList(true, false, false), buttons(detail));

        detail.findViewById(R.id.cancel_order).performClick();
        // Cancel asks nothing: the spinner is already on right after the click, unlike change,
        // which first shows a dialog.
        assertTrue(refreshing(detail.getWindow().getDecorView()));
        waitForReload(detail, "已取消");
        // Two toasts appear, in this order. TOASTS records each show, not only the last text.
        assertToasts("操作成功", "订单已取消");
        assertEquals(Arrays.asList(false, false, false), buttons(detail));
        // The trips list behind the detail reloads by itself, with no pull. Its first row then
        // carries the cancelled status.
        waitUntil("the trips list reloaded", () -> rows(trips).get(0).contains("已取消"));
    }

    @Test
    public void ticketedOrderRefundsAtOnceAndChangesAfterConfirming() throws Exception {
        storeUser("13800000001", "123456");
        String refund = book(false, 1, "客户拜访");
        String change = book(false, 1, "培训");
        // Status "1" approves, which takes both orders to the ticketed state.
        review(refund, "1");
        review(change, "1");

        PlaneOrderDetailActivity detail = openDetail(refund, false);
        assertEquals("已出票", status(detail));
        // A ticketed order offers refund and change but no cancel.
        assertEquals(Arrays.asList(false, true, true), buttons(detail));
        // Refund also acts at once, with no dialog.
        detail.findViewById(R.id.refund_order).performClick();
        waitForReload(detail, "已退票");
        assertToasts("操作成功", "退票申请已受理");
        assertEquals(Arrays.asList(false, false, false), buttons(detail));

        // The base class clears TOASTS only before and after each test, so it is cleared here to
        // compare the change's toasts on their own.
        TOASTS.clear();
        detail = openDetail(change, false);
        detail.findViewById(R.id.change_order).performClick();
        // Change asks for confirmation first; the newest dialog is that prompt.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertEquals("改签需与客服确认新的航班与差价，确定申请改签吗？", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dismissal run before the dialog's state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        // Declining sends nothing: no spinner and the same buttons as before.
        assertFalse(refreshing(detail.getWindow().getDecorView()));
        assertEquals(Arrays.asList(false, true, true), buttons(detail));

        detail.findViewById(R.id.change_order).performClick();
        ask = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming sends the change, and the detail reloads to the new status.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForReload(detail, "改签中");
        assertFalse(ask.isShowing());
        assertToasts("操作成功", "改签申请已提交");
        assertEquals(Arrays.asList(false, false, false), buttons(detail));
    }

    @Test
    public void buttonsFollowTheFlagsAndARefusedActionShowsTheServerMessage() throws Exception {
        storeUser("13800000001", "123456");
        String id = book(false, 1, "客户拜访");
        PlaneOrderDetailActivity detail = openDetail(id, false);
        // Still awaiting approval, so only cancel shows.
        assertEquals(Arrays.asList(true, false, false), buttons(detail));

        // the approver issues the tickets meanwhile: the cancel shown is refused
        review(id, "1");
        // The screen has not reloaded, so the stale cancel button is still there to tap.
        detail.findViewById(R.id.cancel_order).performClick();
        waitUntil("the refusal", () -> !TOASTS.isEmpty());
        // Exactly one toast, the server's refusal, and no success toast.
        assertToasts("当前订单状态不允许该操作");
        assertFalse(refreshing(detail.getWindow().getDecorView()));
        // A refused action does not reload: the old status and buttons stay until a pull.
        assertEquals("待审批", status(detail));

        // a pull shows the ticketed order with refund and change
        pull((android.support.v4.widget.SwipeRefreshLayout) detail.findViewById(R.id.swipe_refresh_layout));
        waitForReload(detail, "已出票");
        assertEquals(Arrays.asList(false, true, true), buttons(detail));
    }
}
