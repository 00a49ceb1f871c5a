/*
 * Robolectric tests of the main screen's trips tab, using OrderTestBase helpers such as book, pull
 * and rows. One test goes from the splash with a stored user to the empty list, books two orders,
 * pulls, checks both rows and opens the older order in owner mode. The other brings order ids to
 * MainTabActivity by launch intent, recreation, a new intent and push notification taps. It checks
 * each outcome with tripsSelected and openedDetail.
 */
package com.lanveren.sfbmtravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.view.activity.MainTabActivity;
import com.lanveren.sfbmtravel.view.activity.PlaneOrderDetailActivity;
import com.lanveren.sfbmtravel.view.activity.SplashActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class TripsTest extends OrderTestBase {

    /**
     * True only when the first child of the R.id.order tab button is selected and the trips view
     * is present and shown, so a highlighted tab over another page fails.
     */
    private static boolean tripsSelected(MainTabActivity main) {
        return ((LinearLayout) main.findViewById(R.id.order)).getChildAt(0).isSelected()
                && tripsTab(main) != null && tripsTab(main).isShown();
    }

    /**
     * Takes the next started activity as a PlaneOrderDetailActivity, waits for its container to
     * show, then checks its order number against orderId. The detail is returned for checks on its
     * buttons.
     */
    private PlaneOrderDetailActivity openedDetail(MainTabActivity main, String orderId) {
        PlaneOrderDetailActivity detail = next(main, PlaneOrderDetailActivity.class);
        waitUntil("the order detail", () -> shown(detail, R.id.container));
        assertEquals(orderId, ((TextView) detail.findViewById(R.id.order_num)).getText().toString());
        return detail;
    }

    @Test
    public void tripsTabListsOrdersRefreshesOnPullAndOpensDetail() throws Exception {
        storeUser("13800000001", "123456");
        MainTabActivity main = next(startFromSplash(), MainTabActivity.class);
        View trips = openTrips(main);
        assertTrue(texts(trips).contains("我的行程"));
        assertTrue(texts(trips).contains("机票"));
        waitUntil("the empty list", () -> shown(main, R.id.empty_view) && !refreshing(trips));
        assertEquals("没有订单...", ((TextView) trips.findViewById(R.id.empty_description)).getText().toString());

        // Both rows are expected to end with this date in CommonUtils.formatDate form.
        String today = CommonUtils.formatDate(Calendar.getInstance());
        String oneWay = book(false, 1, "客户拜访");
        book(true, 2, "项目验收");
        pull((SwipeRefreshLayout) trips.findViewById(R.id.swipe_refresh_layout));
        waitUntil("the orders", () -> !refreshing(trips));
        assertEquals(View.GONE, trips.findViewById(R.id.empty_view).getVisibility());
        List<List<String>> rows = rows(trips);
        assertEquals(2, rows.size());
        // newest first: city, city, status, depart date, price, order date
        assertEquals(Arrays.asList("北京", "上海", "待审批", "出发日期:", tomorrow(0), "10720", "下单时间:" + today),
                rows.get(0));
        assertEquals(Arrays.asList("北京", "上海", "待审批", "出发日期:", tomorrow(0), "2680", "下单时间:" + today),
                rows.get(1));

        // The one-way order was booked first, so with newest first it is the second row, index 1.
        tapRow(trips, 1);
        PlaneOrderDetailActivity detail = openedDetail(main, oneWay);
        // The stored user made this order, so the owner's cancel button shows and the approver's
        // audit controls do not.
        assertTrue("owner mode", shown(detail, R.id.cancel_order));
        assertFalse(shown(detail, R.id.audit_operation));
    }

    @Test
    public void orderIdGivenToMainOpensTripsTabAndDetail() throws Exception {
        storeUser("13800000001", "123456");
        String first = book(false, 1, "客户拜访");
        String second = book(false, 1, "培训");

        // after booking: the order id in the launching intent
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(app(), MainTabActivity.class).putExtra("KEY_ORDER_ID", first)).setup();
        MainTabActivity main = controller.get();
        // Lets the work that MainTabActivity posted to the main looper run, so the tab and the
        // detail start are checked only after it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(tripsSelected(main));
        openedDetail(main, first);

        // recreated (a rotation) with the same intent: the trips tab again, the detail not again
        main = controller.recreate().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(tripsSelected(main));
        // getNextStartedActivity removes what it returns, and openedDetail already took the first
        // detail start, so null here means recreation started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // the running (singleTask) screen is given another order
        main.findViewById(R.id.index).performClick();
        controller.newIntent(new Intent(app(), MainTabActivity.class).putExtra("KEY_ORDER_ID", second));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(tripsSelected(main));
        openedDetail(main, second);

        // a tapped push notification: V001 opens its order, any other kind does nothing
        main.findViewById(R.id.person_center).performClick();
        UMessage other = new UMessage();
        other.extra.put("behaviorType", "V002");
        other.extra.put("orderID", second);
        PushAgent.getInstance(app()).deliverNotificationClick(other);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // assertLauncherStarted takes the splash start, so the null that follows means the V002
        // tap started no detail.
        assertLauncherStarted(main);
        assertNull(shadowOf(main).getNextStartedActivity());
        // The V002 tap did not bring up the trips tab.
        assertFalse(tripsSelected(main));
        UMessage order = new UMessage();
        order.extra.put("behaviorType", "V001");
        order.extra.put("orderID", first);
        PushAgent.getInstance(app()).deliverNotificationClick(order);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(tripsSelected(main));
        openedDetail(main, first);
        assertLauncherStarted(main);
        assertNull(shadowOf(main).getNextStartedActivity());

        // with the main screen closed, the tap starts the app, whose main screen opens the order
        controller.destroy();
        PushAgent.getInstance(app()).deliverNotificationClick(order);
        Activity splash = next(main, SplashActivity.class);
        // 2100 is the wait that SplashTest shows passes the splash timer.
        advance(2100);
        openedDetail(next(splash, MainTabActivity.class), first);
    }

    /** A tap starts the app as its launcher does (on a device: brings its running task up). */
    private static void assertLauncherStarted(Activity from) {
        // Takes the next started activity off the list, so later calls see only starts made after
        // it. If nothing was started, the null result throws here instead of failing the equality
        // check.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
