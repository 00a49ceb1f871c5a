/*
 * These tests run the approver's side of the order approval flow against the server. Orders are
 * booked first, then the approver is stored as the user, so the splash opens the main tabs. The
 * first test goes from the person center to My Approvals: it agrees to one order and rejects the
 * other, and watches the list drop from two rows to the empty view. The second test cancels an
 * order while the approver has it open, and checks that the late approval is refused.
 */
package com.lanveren.sfbmtravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanveren.sfbmtravel.view.activity.MainTabActivity;
import com.lanveren.sfbmtravel.view.activity.MyApprovalActivity;
import com.lanveren.sfbmtravel.view.activity.PlaneOrderDetailActivity;

import org.junit.Test;

import java.util.Arrays;

public class ApprovalTest extends OrderTestBase {

    private static boolean loaded(PlaneOrderDetailActivity detail, String status) {
        // Both checks are needed: a matching status alone could be the text shown before a reload
        // that is still running.
        return status.equals(status(detail)) && !refreshing(detail.getWindow().getDecorView());
    }

    @Test
    public void approverReviewsAwaitingOrdersFromMyApprovals() throws Exception {
        // book returns the order number, which is later compared with the detail screen's
        // order_num.
        String first = book(false, 1, "客户拜访");
        String second = book(true, 1, "项目验收");
        // The user is stored after both bookings, so the splash finds the approver and opens the
        // main tabs.
        storeUser("13800000002", "123456");
        MainTabActivity main = next(startFromSplash(), MainTabActivity.class);
        main.findViewById(R.id.person_center).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("person_center").getView()
                .findViewById(R.id.my_approve).performClick();
        MyApprovalActivity approvals = next(main, MyApprovalActivity.class);
        View list = approvals.getWindow().getDecorView();
        assertTrue(texts(list).containsAll(Arrays.asList("我的审批", "机票")));
        // The list loads asynchronously, so the test waits for the spinner to stop and for both
        // rows to be there.
        waitUntil("the awaiting orders", () -> !refreshing(list) && rows(list).size() == 2);
        assertEquals("待审批", rows(list).get(0).get(2));

        // the newest (second) order: agree
        tapRow(list, 0);
        PlaneOrderDetailActivity detail = next(approvals, PlaneOrderDetailActivity.class);
        waitUntil("the order detail", () -> loaded(detail, "待审批"));
        // The first row holds the order booked second, since the newest order is listed first.
        assertEquals(second, ((TextView) detail.findViewById(R.id.order_num)).getText().toString());
        assertTrue(shown(detail, R.id.audit_operation));
        assertFalse(shown(detail, R.id.cancel_order));
        detail.findViewById(R.id.agree).performClick();
        // This is checked straight after the click, so the spinner must be up before the reply
        // arrives.
        assertTrue(refreshing(detail.getWindow().getDecorView()));
        waitUntil("the reviewed order", () -> loaded(detail, "已出票"));
        assertToasts("操作成功", "审批通过，已出票");
        assertFalse(shown(detail, R.id.audit_operation));
        // The approval list behind the detail reloads after the review and drops the reviewed
        // order.
        waitUntil("the approval list reloaded", () -> !refreshing(list) && rows(list).size() == 1);

        // the first order: disagree; nothing is left to approve
        TOASTS.clear();
        tapRow(list, 0);
        PlaneOrderDetailActivity other = next(approvals, PlaneOrderDetailActivity.class);
        waitUntil("the order detail", () -> loaded(other, "待审批"));
        assertEquals(first, ((TextView) other.findViewById(R.id.order_num)).getText().toString());
        other.findViewById(R.id.disagree).performClick();
        waitUntil("the rejected order", () -> loaded(other, "审批未通过"));
        assertToasts("操作成功", "已驳回该订单");
        assertFalse(shown(other, R.id.audit_operation));
        waitUntil("the empty approval list", () -> !refreshing(list) && shown(approvals, R.id.empty_view));
        assertEquals("没有订单...", ((TextView) approvals.findViewById(R.id.empty_description)).getText().toString());
        assertTrue("no row of the reviewed orders stays", rows(list).isEmpty());
    }

    @Test
    public void lateReviewIsRefused() throws Exception {
        String cancelled = book(false, 1, "培训");
        storeUser("13800000002", "123456");

        // the owner cancels while the approver looks at it
        PlaneOrderDetailActivity late = openDetail(cancelled, true);
        assertTrue(shown(late, R.id.audit_operation));
        assertFalse(shown(late, R.id.cancel_order));
        // The cancel happens after the detail has opened, so the screen still shows the old status
        // and the review buttons.
        cancelAsOwner(cancelled);
        late.findViewById(R.id.agree).performClick();
        // Waiting for a toast as well as a stopped spinner ensures the refusal's reply has been
        // handled.
        waitUntil("the refusal", () -> !TOASTS.isEmpty() && !refreshing(late.getWindow().getDecorView()));
        assertToasts("当前订单状态不允许该操作");
        // A refused review leaves the status on the screen unchanged.
        assertEquals("待审批", status(late));
    }
}
