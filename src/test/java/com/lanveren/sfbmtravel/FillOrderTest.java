/*
 * Walks the order form from cabin choice to stored order: its flight popup, the insurance page,
 * the submit checks in the order they fire, the stored order's detail and the trips tab. It then
 * checks that the total follows the passengers and the insurance box. The submit button's own text
 * carries the running total, so totals are read from it, while messages come from the latest toast
 * after clearing it. Extra passengers are added on the server first so the passenger list can pass
 * its limit.
 */
package com.lanveren.sfbmtravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.view.activity.FillPlaneOrderActivity;
import com.lanveren.sfbmtravel.view.activity.MainTabActivity;
import com.lanveren.sfbmtravel.view.activity.PassengerListActivity;
import com.lanveren.sfbmtravel.view.activity.PlaneOrderDetailActivity;
import com.lanveren.sfbmtravel.view.activity.PlaneTicketQueryResultActivity;
import com.lanveren.sfbmtravel.view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

/** Job 6: the order form, its fares, totals, checks and submission. */
public class FillOrderTest extends BookingTestBase {

    @Test
    public void checkedOrderIsStoredAndItsDetailOpens() throws Exception {
        storeUser("13800000001", "123456");
        PlaneTicketQueryResultActivity results = results(false);
        FillPlaneOrderActivity fill = chooseCabin(openCabins(results, "MU5100"), 0);

        fill.findViewById(R.id.head_flight_brief_info).performClick();
        Calendar today = Calendar.getInstance();
        // Header line of the popup: today's date, weekday, two spaces and the route, since this
        // one-way search departs today.
        String route = CommonUtils.formatDate(today) + " " + CommonUtils.formatWeekday(today) + "  北京-上海";
        assertTrue(popupTexts().containsAll(Arrays.asList("09:00", "11:20", "2小时20分", "首都国际机场",
                "虹桥国际机场", "东方航空\nMU5100\n333", route)));
        fill.findViewById(R.id.insurance_detail).performClick();
        WebViewActivity insurance = next(fill, WebViewActivity.class);
        assertTrue(texts(insurance.getWindow().getDecorView()).contains("航空意外险\n保费：30元/人（本订单全部航段）"));

        // The checks fire one at a time in this order: contact name, mobile format, passengers,
        // travel purpose; each step fills just enough to reach the next.
        assertEquals("请填写联系人姓名", submit(fill));
        ((EditText) fill.findViewById(R.id.name)).setText("张伟");
        ((EditText) fill.findViewById(R.id.mobile)).setText("1380000000");
        // Ten digits are refused; the eleven-digit number below passes.
        assertEquals("手机号码格式不正确", submit(fill));
        ((EditText) fill.findViewById(R.id.mobile)).setText("13800000001");
        assertEquals("请添加乘客", submit(fill));
        pickPassengers(fill, "张伟");
        assertEquals("请填写出行目的", submit(fill));
        ((EditText) fill.findViewById(R.id.travel_aim)).setText("项目评审");
        // Submitting stores the order asynchronously, and the form finishes once it is stored.
        submit(fill);
        waitUntil("order stored", fill::isFinishing);
        // restored after process death: the same intent, no chosen flights; the header does nothing
        launch(FillPlaneOrderActivity.class, fill.getIntent()).findViewById(R.id.head_flight_brief_info).performClick();

        MainTabActivity main = next(fill, MainTabActivity.class);
        // The form leads to the main tabs with the first tab of the order bar selected, and from
        // there to the new order's detail.
        assertTrue("route tab", ((ViewGroup) main.findViewById(R.id.order)).getChildAt(0).isSelected());
        PlaneOrderDetailActivity detail = next(main, PlaneOrderDetailActivity.class);
        // The detail loads asynchronously, so the test waits for the travel purpose typed above
        // before laying out and reading the rest.
        waitUntil("order detail", () -> texts(detail.getWindow().getDecorView()).contains("项目评审"));
        layOut(detail);
        List<String> order = texts(detail.getWindow().getDecorView());
        // 850 is the fare 750 plus taxes 70 plus one insured passenger's 30.
        assertTrue(order.toString(), order.containsAll(Arrays.asList("待审批", "850", "北京-上海", "MU5100",
                "张伟", "110105198803152016", "13800000001")));

        // The next order form starts with the contact of this one.
        FillPlaneOrderActivity again = chooseCabin(openCabins(results, "CA1501"), 0);
        assertEquals("张伟", ((EditText) again.findViewById(R.id.name)).getText().toString());
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.mobile)).getText().toString());

        // Booked again with the trips tab up: the tab reloads and lists both orders.
        View trips = OrderTestBase.tripsTab(main);
        pickPassengers(again, "张伟");
        ((EditText) again.findViewById(R.id.travel_aim)).setText("培训");
        submit(again);
        waitUntil("both orders on the trips tab", () -> OrderTestBase.rows(trips).size() == 2);
        // insured at CA1501 M's own insurance price, 20 yuan
        TreeMap<String, String> user = new TreeMap<>();
        user.put("userID", "1001");
        // The newest order comes first in the signed order list; its insurePrice reads 2000 for 20
        // yuan, a hundred times the yuan figure.
        JsonObject newest = json(get(CommonUtils.buildSignedUrl("/Flight/OrderList", user)))
                .getAsJsonObject("data").getAsJsonArray("orderList").get(0).getAsJsonObject();
        assertEquals("2000", newest.get("insurePrice").getAsString());
    }

    @Test
    public void totalFollowsPassengersAndInsurance() throws Exception {
        storeUser("13800000001", "123456");
        // Adds eight passengers for user 1001, so with the two ticked first the list reaches ten,
        // one over the limit.
        for (int i = 1; i <= 8; i++) {
            TreeMap<String, String> params = new TreeMap<>();
            params.put("userID", "1001");
            params.put("name", "同事" + i);
            params.put("type", "1");
            params.put("cardType", "4");
            params.put("cardNo", "E1000000" + i);
            params.put("birthday", "1990-01-0" + i);
            post("/User/AddPassenger", CommonUtils.sign(params));
        }
        // MU5100 V: adult 750 + taxes 70, child 620 + taxes 10, insurance 30 a person.
        FillPlaneOrderActivity fill = chooseCabin(openCabins(results(false), "MU5100"), 0);
        fill.findViewById(R.id.passenger_container).performClick();
        PassengerListActivity list = next(fill, PassengerListActivity.class);
        tick(list, "张伟", "张小雨", "同事1", "同事2", "同事3", "同事4", "同事5", "同事6", "同事7", "同事8");
        list.findViewById(R.id.right_textButton).performClick();
        // Ten ticked passengers are refused with a toast and the list stays open.
        assertEquals("最多添加9个乘客", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
        // Ticking the eight again clears them, leaving two passengers, which the list accepts.
        tick(list, "同事1", "同事2", "同事3", "同事4", "同事5", "同事6", "同事7", "同事8");
        list.findViewById(R.id.right_textButton).performClick();
        assertTrue(list.isFinishing());

        layOut(fill);
        ListView chosen = (ListView) fill.findViewById(R.id.passengers_show);
        assertEquals(Arrays.asList("张伟", "110105198803152016", "张小雨", "110105201706084028"), texts(chosen));
        // Worked: adult 820 plus child 620+10=630 plus insurance 30 for each of two makes 1510;
        // unticking insurance gives 1450; removing the child gives 820; insuring the adult again
        // gives 850.
        assertEquals("提交审批 1510", submitText(fill));
        tap(fill.findViewById(R.id.insurance));
        assertEquals("提交审批 1450", submitText(fill));
        // Tapping the second row's select control removes that passenger from the form.
        chosen.getChildAt(1).findViewById(R.id.select).performClick();
        layOut(fill);
        assertEquals(Arrays.asList("张伟", "110105198803152016"), texts(chosen));
        assertEquals("提交审批 820", submitText(fill));
        tap(fill.findViewById(R.id.insurance));
        assertEquals("提交审批 850", submitText(fill));
    }

    @Test
    public void forcedInsuranceFareLocksTheBox() throws Exception {
        storeUser("13800000001", "123456");
        // HU7605 Z: special fare 440 + taxes 70 that must be insured.
        FillPlaneOrderActivity fill = chooseCabin(openCabins(results(false), "HU7605"), 0);
        pickPassengers(fill, "张伟");
        CheckBox insurance = (CheckBox) fill.findViewById(R.id.insurance);
        // The tap on the locked box leaves it ticked, so the total stays 440 + 70 + 30 = 540.
        tap(insurance);
        assertTrue(insurance.isChecked());
        assertEquals("提交审批 540", submitText(fill));
    }

    /** Taps the submit button and returns the message it shows. */
    private String submit(FillPlaneOrderActivity fill) {
        // Clearing the toasts first means a tap that shows no message returns null instead of the
        // previous message.
        ShadowToast.reset();
        fill.findViewById(R.id.submit_apply).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String submitText(Activity fill) {
        return ((TextView) fill.findViewById(R.id.submit_apply)).getText().toString();
    }

    /** A finger's tap (down and up), which only a clickable view answers. */
    private void tap(View view) {
        // Real touch events rather than performClick, since a CheckBox's performClick toggles even
        // when the box is not clickable; the 100 ms advance lets the click and the total update
        // run.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        advance(100);
    }
}
