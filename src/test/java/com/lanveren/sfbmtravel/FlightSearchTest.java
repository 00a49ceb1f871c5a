package com.lanveren.sfbmtravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanveren.sfbmtravel.bean.City;
import com.lanveren.sfbmtravel.bean.Flight;
import com.lanveren.sfbmtravel.bean.Route;
import com.lanveren.sfbmtravel.params.CitySelection;
import com.lanveren.sfbmtravel.params.DateSelection;
import com.lanveren.sfbmtravel.presenter.BookingPresenter;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.FlightSorter;
import com.lanveren.sfbmtravel.view.activity.ChooseCabinActivity;
import com.lanveren.sfbmtravel.view.activity.ChooseCityActivity;
import com.lanveren.sfbmtravel.view.activity.ChooseDateActivity;
import com.lanveren.sfbmtravel.view.activity.MainTabActivity;
import com.lanveren.sfbmtravel.view.activity.PlaneTicketQueryResultActivity;
import com.lanveren.sfbmtravel.view.activity.QueryPlaneTicketActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** Jobs 1, 3 and 4 of issue 5: the search form, the date picker and the flight results. */
public class FlightSearchTest extends AppTestBase {

    static final City PEK = new City("北京", "PEK", "beijing", "bj", "B");
    static final City SHA = new City("上海", "SHA", "shanghai", "sh", "S");
    static final City CAN = new City("广州", "CAN", "guangzhou", "gz", "G");
    static final City CTU = new City("成都", "CTU", "chengdu", "cd", "C");

    @Before
    public void clearBooking() {
        SfbmTravelApplication.departFlight = null;
        SfbmTravelApplication.returnFlight = null;
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void searchFormFromHomeTabPicksSwapsAndQueries() throws Exception {
        storeUser("13800000001", "123456");
        MainTabActivity main = next(startFromSplash(), MainTabActivity.class);
        main.findViewById(R.id.plane_container).performClick();
        QueryPlaneTicketActivity form = next(main, QueryPlaneTicketActivity.class);
        assertEquals("", text(form, R.id.depart_city));

        pickHotCity(form, R.id.depart_city, "北京");
        pickHotCity(form, R.id.arrive_city, "上海");
        assertEquals("北京", text(form, R.id.depart_city));
        assertEquals("上海", text(form, R.id.arrive_city));

        View switchButton = form.findViewById(R.id.switch_button);
        switchButton.performClick();
        assertFalse("no second swap while it turns", switchButton.isEnabled());
        advance(600);
        assertEquals("上海", text(form, R.id.depart_city));
        assertEquals("北京", text(form, R.id.arrive_city));
        advance(600);
        assertTrue(switchButton.isEnabled());

        // one-way (the start) hides the return date; a round trip shows it
        assertEquals(View.INVISIBLE, form.findViewById(R.id.arrive_date).getVisibility());
        assertFalse(form.findViewById(R.id.choose_return_date).isEnabled());
        form.findViewById(R.id.round_trip).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.arrive_date).getVisibility());
        form.findViewById(R.id.single_trip).performClick();
        assertEquals(View.INVISIBLE, form.findViewById(R.id.arrive_date).getVisibility());
        assertFalse(form.findViewById(R.id.choose_return_date).isEnabled());
        form.findViewById(R.id.round_trip).performClick();

        // a same-day round trip: the return picked is today, the departure left at its default
        form.findViewById(R.id.choose_return_date).performClick();
        tapDay(next(form, ChooseDateActivity.class), day(0));
        assertEquals(CommonUtils.formatDisplayDate(day(0)), text(form, R.id.arrive_date));
        assertEquals("今天", text(form, R.id.arrive_description));

        form.findViewById(R.id.query).performClick();
        PlaneTicketQueryResultActivity results = next(form, PlaneTicketQueryResultActivity.class);
        assertEquals("上海-北京", text(results, R.id.toolbar_title));

        form.finish();
        main.findViewById(R.id.plane_container).performClick();
        QueryPlaneTicketActivity again = next(main, QueryPlaneTicketActivity.class);
        assertEquals("上海", text(again, R.id.depart_city));
        assertEquals("北京", text(again, R.id.arrive_city));
    }

    @Test
    public void datePickerRefusesPastDaysAndReturnsThePickedDay() {
        QueryPlaneTicketActivity form = launch(QueryPlaneTicketActivity.class, new Intent());
        form.findViewById(R.id.round_trip).performClick();

        form.findViewById(R.id.choose_depart_date).performClick();
        ChooseDateActivity picker = next(form, ChooseDateActivity.class);
        assertEquals("选择日期", text(picker, R.id.toolbar_title));
        assertDayDisabled(picker, day(-1));
        tapDay(picker, day(2));
        assertTrue(picker.isFinishing());
        assertEquals(CommonUtils.formatDisplayDate(day(2)), text(form, R.id.depart_date));
        assertEquals("后天", text(form, R.id.depart_description));
        // the return date moves along when the departure passes it
        assertEquals(CommonUtils.formatDisplayDate(day(2)), text(form, R.id.arrive_date));

        form.findViewById(R.id.choose_return_date).performClick();
        picker = next(form, ChooseDateActivity.class);
        assertDayDisabled(picker, day(1));
        tapDay(picker, day(4));
        assertTrue(picker.isFinishing());
        assertEquals(CommonUtils.formatDisplayDate(day(2)), text(form, R.id.depart_date));
        assertEquals(CommonUtils.formatDisplayDate(day(4)), text(form, R.id.arrive_date));
    }

    @Test
    public void resultsListSortAndRoundTripReturnLeg() {
        rememberCities(CAN, CTU);
        QueryPlaneTicketActivity form = launch(QueryPlaneTicketActivity.class, new Intent());
        form.findViewById(R.id.query).performClick();
        PlaneTicketQueryResultActivity empty = next(form, PlaneTicketQueryResultActivity.class);
        waitLoaded(empty);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_view).getVisibility());
        assertEquals("无相关航班...", text(empty, R.id.empty_description));

        rememberCities(PEK, SHA);
        form = launch(QueryPlaneTicketActivity.class, new Intent());
        form.findViewById(R.id.round_trip).performClick();
        form.findViewById(R.id.query).performClick();
        PlaneTicketQueryResultActivity results = next(form, PlaneTicketQueryResultActivity.class);
        waitLoaded(results);
        assertEquals("北京-上海", text(results, R.id.toolbar_title));
        assertEquals(View.GONE, results.findViewById(R.id.empty_view).getVisibility());
        assertEquals(Arrays.asList("08:00", "09:00", "13:30", "16:00", "19:30"), column(results, R.id.depart_time));
        assertEquals(Arrays.asList("940", "750", "440", "560", "810"), column(results, R.id.ticket_price));

        View byTime = results.findViewById(R.id.time_order_contanier);
        View byPrice = results.findViewById(R.id.price_order_contanier);
        byTime.performClick();
        assertEquals(Arrays.asList("08:00", "09:00", "13:30", "16:00", "19:30"), column(results, R.id.depart_time));
        byTime.performClick();
        assertEquals(Arrays.asList("19:30", "16:00", "13:30", "09:00", "08:00"), column(results, R.id.depart_time));
        byPrice.performClick();
        assertEquals(Arrays.asList("440", "560", "750", "810", "940"), column(results, R.id.ticket_price));
        byPrice.performClick();
        assertEquals(Arrays.asList("940", "810", "750", "560", "440"), column(results, R.id.ticket_price));

        // outbound: the cheapest-first order was reversed, so the first row is CA1501
        RecyclerView list = results.findViewById(R.id.plane_flight_show);
        advance(100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ChooseCabinActivity cabins = next(results, ChooseCabinActivity.class);
        AbsListView cabinList = cabins.findViewById(R.id.cabin_show);
        waitUntil("cabins", () -> cabinList.getAdapter().getCount() > 0);
        clickRow(cabinList, cabinList.getChildAt(0));
        assertTrue(cabins.isFinishing());

        waitLoaded(results);
        assertEquals("请选择返程", ShadowToast.getTextOfLatestToast());
        assertEquals("上海-北京", text(results, R.id.toolbar_title));
        assertEquals(View.VISIBLE, results.findViewById(R.id.depart_flight_info).getVisibility());
        assertTrue(text(results, R.id.depart_flight_info).endsWith("北京-上海"));
        List<String> returnFlights = Arrays.asList("07:30", "11:30", "14:00", "17:00", "22:30");
        waitUntil("return flights", () -> column(results, R.id.depart_time).equals(returnFlights));
        assertEquals("虹桥国际机场", column(results, R.id.depart_airport).get(0));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void queryChecksShowTheirMessagesAndRememberNothing() {
        QueryPlaneTicketActivity form = launch(QueryPlaneTicketActivity.class, new Intent());
        assertRefused(form, "请选择出发城市");
        EventBus.getDefault().post(new CitySelection(true, PEK));
        assertRefused(form, "请选择到达城市");
        EventBus.getDefault().post(new CitySelection(false, PEK));
        assertRefused(form, "出发和目的不能为同一城市");

        // the pickers never send a return before the departure; the query refuses one all the same
        EventBus.getDefault().post(new CitySelection(false, SHA));
        form.findViewById(R.id.round_trip).performClick();
        EventBus.getDefault().post(new DateSelection(true, day(3)));
        EventBus.getDefault().post(new DateSelection(false, day(1)));
        assertRefused(form, "返程日期不得小于出发日期");

        QueryPlaneTicketActivity next = launch(QueryPlaneTicketActivity.class, new Intent());
        assertEquals("", text(next, R.id.depart_city));
        assertEquals("", text(next, R.id.arrive_city));
    }

    @Test
    public void sortingByTimeAndPriceAsTheResultsUseIt() {
        // three routes; the second has two segments and is ranked by its first; two share a price
        String json = "{routes:[{segments:[{flightKey:'A'}]},{segments:[{flightKey:'B'},{flightKey:'A'}]},"
                + "{segments:[{flightKey:'C'}]}],flights:{"
                + "A:{flightNo:'A1',departTime:3000,cabins:[{adultPrice:500},{adultPrice:100}]},"
                + "B:{flightNo:'B1',departTime:1000,cabins:[{adultPrice:700}]},"
                + "C:{flightNo:'C1',departTime:2000,cabins:[{adultPrice:500}]}}}";
        Flight flight = new Gson().fromJson(json, Flight.class);
        List<Route> routes = flight.getRoutes();

        assertEquals(Arrays.asList(routes.get(1), routes.get(2), routes.get(0)),
                FlightSorter.sortRoutesByDepart(FlightSorter.routeDepartTimes(flight)));
        List<Route> byPrice = FlightSorter.sortRoutesByPrice(FlightSorter.routeAdultPrices(flight));
        assertEquals(3, byPrice.size());
        assertEquals(routes.get(1), byPrice.get(2));
        assertTrue(byPrice.subList(0, 2).containsAll(Arrays.asList(routes.get(0), routes.get(2))));

        Flight empty = new Gson().fromJson("{routes:[],flights:{}}", Flight.class);
        assertEquals(Collections.emptyList(), FlightSorter.sortRoutesByDepart(FlightSorter.routeDepartTimes(empty)));
        assertEquals(Collections.emptyList(), FlightSorter.sortRoutesByPrice(FlightSorter.routeAdultPrices(empty)));
    }

    // ------------------------------------------------------------------ helpers

    static Calendar day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return c;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The state a search done before leaves: the two cities the form remembers. */
    private void rememberCities(City depart, City arrive) {
        new BookingPresenter().saveRecentCities(depart, arrive, app());
    }

    private void pickHotCity(QueryPlaneTicketActivity form, int field, String name) {
        form.findViewById(field).performClick();
        ChooseCityActivity picker = next(form, ChooseCityActivity.class);
        AbsListView hot = picker.findViewById(R.id.hot_city_show);
        waitUntil("hot cities", () -> hot.getAdapter().getCount() > 0);
        clickRow(hot, row(hot, name));
        assertTrue(picker.isFinishing());
    }

    private void assertRefused(QueryPlaneTicketActivity form, String message) {
        form.findViewById(R.id.query).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    private void waitLoaded(PlaneTicketQueryResultActivity results) {
        SwipeRefreshLayout refresh = results.findViewById(R.id.swipe_refresh_layout);
        waitUntil("flights", () -> !refresh.isRefreshing());
        advance(100);
    }

    /** One text of every row, in list order, as the rows show it. */
    @SuppressWarnings("unchecked")
    private static List<String> column(Activity results, int id) {
        RecyclerView list = results.findViewById(R.id.plane_flight_show);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The shown row whose only text is the given one. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).equals(Collections.singletonList(text))) return row;
        }
        fail("no row " + text + " in " + texts(list));
        return null;
    }

    static void clickRow(AbsListView list, View row) {
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** No page of the calendar shows the day as one to tap. */
    private void assertDayDisabled(ChooseDateActivity picker, Calendar day) {
        for (View v : dayViews(picker, day)) {
            assertFalse("day can be picked: " + day.getTime(), v.isEnabled() && v.getVisibility() == View.VISIBLE);
        }
    }

    /** Turns to the day's month as the arrow would and taps the day there. */
    private void tapDay(ChooseDateActivity picker, Calendar day) {
        MaterialCalendarView calendar = picker.findViewById(R.id.calendarView);
        for (int i = 0; i < 2 && calendar.getCurrentDate().getMonth() != day.get(Calendar.MONTH); i++) {
            calendar.goToNext();
            advance(1000);
        }
        for (View v : dayViews(picker, day)) {
            if (v.isEnabled() && v.getGlobalVisibleRect(new Rect())) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("day not on screen: " + day.getTime());
    }

    private static List<View> dayViews(Activity picker, Calendar day) {
        List<View> out = new ArrayList<>();
        collectDays(picker.findViewById(R.id.calendarView), CalendarDay.from(day), out);
        return out;
    }

    private static void collectDays(View v, CalendarDay day, List<View> out) {
        if (v.getClass().getSimpleName().equals("DayView")) {
            try {
                Method getDate = v.getClass().getMethod("getDate");
                getDate.setAccessible(true);
                if (day.equals(getDate.invoke(v))) out.add(v);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectDays(((ViewGroup) v).getChildAt(i), day, out);
        }
    }
}
