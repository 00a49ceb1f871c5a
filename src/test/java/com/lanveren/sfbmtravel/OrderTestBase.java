package com.lanveren.sfbmtravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.ToastUtil;
import com.lanveren.sfbmtravel.view.activity.MainTabActivity;
import com.lanveren.sfbmtravel.view.activity.PlaneOrderDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

/**
 * Orders for the trips, order and approval tests: booked, reviewed and cancelled straight on the
 * server as the app's requests do it, and the toasts shown in order (the app reuses one Toast, so
 * Robolectric keeps only its last text).
 */
@Config(shadows = OrderTestBase.RecordingToast.class)
public abstract class OrderTestBase extends AppTestBase {

    static final List<String> TOASTS = new ArrayList<>();

    @Implements(Toast.class)
    public static class RecordingToast extends ShadowToast {
        @Override
        @Implementation
        protected void show() {
            super.show();
            TOASTS.add(ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Toasts and the event bus start empty, and the bus is dropped after the test: screens a test
     * builds itself, not through AppTestBase.launch, are not destroyed and stay registered on it.
     * The app's shared Toast is dropped too, so it is made again under this class's recording
     * shadow.
     */
    @Before
    @After
    public void freshToastsAndBus() throws Exception {
        TOASTS.clear();
        java.lang.reflect.Field toast = ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The day after the app's today, as the app sends dates. */
    static String tomorrow(int plusDays) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1 + plusDays);
        return CommonUtils.formatDate(day);
    }

    /**
     * Books for user 1001 (张伟) with the params FillPlaneOrderActivity sends: CA1501 Y PEK-SHA
     * tomorrow, and MU5101 Y back the day after when round; the user's first passengers.
     */
    protected String book(boolean round, int passengers, String reason) throws Exception {
        TreeMap<String, String> p = new TreeMap<>();
        p.put("merchantID", "4");
        p.put("userID", "1001");
        p.put("isPrivate", "0");
        p.put("isInsured", "0");
        p.put("isInvoice", "0");
        p.put("isRound", round ? "1" : "0");
        p.put("reason", reason);
        p.put("contacter", "{\"name\":\"张伟\",\"mobile\":\"13800000001\"}");
        TreeMap<String, String> q = new TreeMap<>();
        q.put("userID", "1001");
        JsonArray all = json(get(CommonUtils.buildSignedUrl("/User/PassengerList", q)))
                .getAsJsonObject("data").getAsJsonArray("passengers");
        JsonArray chosen = new JsonArray();
        for (int i = 0; i < passengers; i++) chosen.add(all.get(i));
        p.put("passengers", chosen.toString());
        p.put("price", "{\"orderPrice\":" + 268000 * passengers * (round ? 2 : 1)
                + ",\"ticketPrice\":0,\"airportTaxPrice\":0,\"oilTaxPrice\":0,\"insurePrice\":0,\"invoicePrice\":0}");
        p.put("departRoute", route("PEK", "SHA", tomorrow(0), "CA1501"));
        if (round) p.put("returnRoute", route("SHA", "PEK", tomorrow(1), "MU5101"));
        JsonObject reply = json(post("/Flight/Book", CommonUtils.sign(p)));
        assertEquals(reply.toString(), 0, reply.get("rc").getAsInt());
        return reply.getAsJsonObject("data").get("orderID").getAsString();
    }

    private static String route(String from, String to, String date, String flightNo) {
        return "{\"departCityCode\":\"" + from + "\",\"arriveCityCode\":\"" + to + "\",\"departDate\":\"" + date
                + "\",\"routeKey\":\"" + from + "-" + to + "_" + date + "_" + flightNo + "\",\"segments\":[{\"flightNo\":\""
                + flightNo + "\",\"cabin\":{\"cabinCode\":\"Y\"}}]}";
    }

    /** The approver 1002 reviews: 1 agrees, 0 disagrees. */
    protected void review(String orderId, String status) throws Exception {
        TreeMap<String, String> p = new TreeMap<>();
        p.put("orderID", orderId);
        p.put("userID", "1002");
        p.put("status", status);
        assertEquals(0, json(post("/Flight/Review", CommonUtils.sign(p))).get("rc").getAsInt());
    }

    protected void cancelAsOwner(String orderId) throws Exception {
        TreeMap<String, String> p = new TreeMap<>();
        p.put("orderID", orderId);
        p.put("userID", "1001");
        assertEquals(0, json(post("/Flight/Cancel", CommonUtils.sign(p))).get("rc").getAsInt());
    }

    /** Taps the trips tab of the main screen; its list's view. */
    protected static View openTrips(MainTabActivity main) {
        main.findViewById(R.id.order).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return tripsTab(main);
    }

    static View tripsTab(MainTabActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("route").getView();
    }

    /** The order detail as the trips list (or, with approval, the approval list) opens it, loaded. */
    protected PlaneOrderDetailActivity openDetail(String orderId, boolean approval) {
        PlaneOrderDetailActivity detail = launch(PlaneOrderDetailActivity.class, new Intent(app(), PlaneOrderDetailActivity.class)
                .putExtra("KEY_ORDER_ID", orderId).putExtra("KEY_IS_APPROVAL", approval));
        waitUntil("the order detail", () -> shown(detail, R.id.container) && !refreshing(detail.getWindow().getDecorView()));
        return detail;
    }

    protected static String status(PlaneOrderDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.order_status)).getText().toString();
    }

    /** What a pull on the list does: the spinner shows and the layout's listener is told. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    /** Rows of an order list (RecyclerView plane_order_show) as their texts. */
    protected static List<List<String>> rows(View root) {
        RecyclerView list = root.findViewById(R.id.plane_order_show);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return out;
    }

    protected static void tapRow(View root, int position) {
        RecyclerView list = root.findViewById(R.id.plane_order_show);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
    }

    protected static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static boolean refreshing(View root) {
        return ((SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout)).isRefreshing();
    }

    protected static void assertToasts(String... texts) {
        assertEquals(java.util.Arrays.asList(texts), TOASTS);
    }
}
