/*
 * Covers the flight search from the home tab to the results list: picking and swapping cities,
 * one-way and round trip, choosing dates on the calendar, the checks a query makes and the order
 * of the results. Dates are built relative to the current day, so every expectation moves with the
 * clock. Calendar days are found by walking the view tree and reading each day view's date by
 * reflection. Results are read by binding every adapter position rather than the rows on screen,
 * and the cities a past search leaves behind are set up straight through the presenter.
 */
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.lanveren.sfbmtravel.bean.City;
import com.lanveren.sfbmtravel.params.DateSelection;
import com.lanveren.sfbmtravel.presenter.BookingPresenter;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.view.activity.ChooseCityActivity;
import com.lanveren.sfbmtravel.view.activity.ChooseDateActivity;
import com.lanveren.sfbmtravel.view.activity.MainTabActivity;
import com.lanveren.sfbmtravel.view.activity.PlaneTicketQueryResultActivity;
import com.lanveren.sfbmtravel.view.activity.QueryPlaneTicketActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Jobs 1, 3 and 4 of issue 5: the search form, the date picker and the flight results. */
public class FlightSearchTest extends BookingTestBase {

    /**
     * Two cities with no flights between them in the test data, used for the empty result.
     */
    static final City CAN = new City("广州", "CAN", "guangzhou", "gz", "G");
    static final City CTU = new City("成都", "CTU", "chengdu", "cd", "C");

    // ------------------------------------------------------------------ jobs

    @Test
    public void searchFormFromHomeTabPicksSwapsAndQueries() throws Exception {
        storeUser("13800000001", "123456");
        // With a stored user the app goes from the splash screen to the main tabs.
        MainTabActivity main = next(startFromSplash(), MainTabActivity.class);
        main.findViewById(R.id.plane_container).performClick();
        QueryPlaneTicketActivity form = next(main, QueryPlaneTicketActivity.class);
        // A first launch has no remembered departure.
        assertEquals("", text(form, R.id.depart_city));

        pickHotCity(form, R.id.depart_city, "北京");
        pickHotCity(form, R.id.arrive_city, "上海");
        assertEquals("北京", text(form, R.id.depart_city));
        assertEquals("上海", text(form, R.id.arrive_city));

        View switchButton = form.findViewById(R.id.switch_button);
        switchButton.performClick();
        // The swap animates, and the button stays disabled through it so a second tap cannot start
        // another swap.
        assertFalse("no second swap while it turns", switchButton.isEnabled());
        // After 600 ms the cities have already changed places; the button comes back only after a
        // further 600 ms.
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
        // Today is picked as the return while the departure keeps its default, so the two dates
        // are equal, and the query still opens the results.
        tapDay(next(form, ChooseDateActivity.class), day(0));
        // A return of today is described as 今天.
        assertEquals(CommonUtils.formatDisplayDate(day(0)), text(form, R.id.arrive_date));
        assertEquals("今天", text(form, R.id.arrive_description));

        form.findViewById(R.id.query).performClick();
        PlaneTicketQueryResultActivity results = next(form, PlaneTicketQueryResultActivity.class);
        // The results title uses the swapped route.
        assertEquals("上海-北京", text(results, R.id.toolbar_title));

        // Closing the form and opening it again from the home tab shows the cities of the last
        // query.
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
        // Yesterday must not be tappable.
        assertDayDisabled(picker, day(-1));
        tapDay(picker, day(2));
        assertTrue(picker.isFinishing());
        assertEquals(CommonUtils.formatDisplayDate(day(2)), text(form, R.id.depart_date));
        // Two days ahead is labelled 后天.
        assertEquals("后天", text(form, R.id.depart_description));
        // the return date moves along when the departure passes it
        assertEquals(CommonUtils.formatDisplayDate(day(2)), text(form, R.id.arrive_date));

        form.findViewById(R.id.choose_return_date).performClick();
        picker = next(form, ChooseDateActivity.class);
        // In the return picker the days before the departure are disabled, here tomorrow against a
        // departure two days ahead.
        assertDayDisabled(picker, day(1));
        tapDay(picker, day(4));
        assertTrue(picker.isFinishing());
        assertEquals(CommonUtils.formatDisplayDate(day(2)), text(form, R.id.depart_date));
        assertEquals(CommonUtils.formatDisplayDate(day(4)), text(form, R.id.arrive_date));
    }

    @Test
    public void resultsListEmptyOrSortedByTimeAndPrice() {
        // Guangzhou to Chengdu yields no flights, so the empty view and its message show.
        rememberCities(CAN, CTU);
        QueryPlaneTicketActivity form = launch(QueryPlaneTicketActivity.class, new Intent());
        form.findViewById(R.id.query).performClick();
        PlaneTicketQueryResultActivity empty = next(form, PlaneTicketQueryResultActivity.class);
        waitLoaded(empty);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_view).getVisibility());
        assertEquals("无相关航班...", text(empty, R.id.empty_description));

        // With Beijing to Shanghai remembered and a round trip chosen, the query lists the
        // outbound flights under the outbound route.
        rememberCities(PEK, SHA);
        form = launch(QueryPlaneTicketActivity.class, new Intent());
        form.findViewById(R.id.round_trip).performClick();
        form.findViewById(R.id.query).performClick();
        PlaneTicketQueryResultActivity results = next(form, PlaneTicketQueryResultActivity.class);
        waitLoaded(results);
        assertEquals("北京-上海", text(results, R.id.toolbar_title));
        assertEquals(View.GONE, results.findViewById(R.id.empty_view).getVisibility());
        // Results open sorted by departure time, earliest first; the prices follow the same rows.
        assertEquals(Arrays.asList("08:00", "09:00", "13:30", "16:00", "19:30"), column(results, R.id.depart_time));
        assertEquals(Arrays.asList("940", "750", "440", "560", "810"), column(results, R.id.ticket_price));

        View byTime = results.findViewById(R.id.time_order_contanier);
        View byPrice = results.findViewById(R.id.price_order_contanier);
        // The first tap on time keeps the earliest-first order and the second reverses it; price
        // works the same way, starting cheapest first, 440 up to 940.
        byTime.performClick();
        assertEquals(Arrays.asList("08:00", "09:00", "13:30", "16:00", "19:30"), column(results, R.id.depart_time));
        byTime.performClick();
        assertEquals(Arrays.asList("19:30", "16:00", "13:30", "09:00", "08:00"), column(results, R.id.depart_time));
        byPrice.performClick();
        assertEquals(Arrays.asList("440", "560", "750", "810", "940"), column(results, R.id.ticket_price));
        byPrice.performClick();
        assertEquals(Arrays.asList("940", "810", "750", "560", "440"), column(results, R.id.ticket_price));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void queryChecksShowTheirMessagesAndRememberNothing() {
        QueryPlaneTicketActivity form = launch(QueryPlaneTicketActivity.class, new Intent());
        // Each missing piece refuses the query with its own message and starts no activity.
        assertRefused(form, "请选择出发城市");
        pickHotCity(form, R.id.depart_city, "北京");
        assertRefused(form, "请选择到达城市");
        pickHotCity(form, R.id.arrive_city, "北京");
        assertRefused(form, "出发和目的不能为同一城市");

        // the pickers never send a return before the departure; the query refuses one all the same
        pickHotCity(form, R.id.arrive_city, "上海");
        form.findViewById(R.id.round_trip).performClick();
        form.findViewById(R.id.choose_depart_date).performClick();
        tapDay(next(form, ChooseDateActivity.class), day(3));
        // Posts a return of tomorrow straight on the event bus, as a picker would, after a
        // departure three days out, so the query's own date check is reached.
        EventBus.getDefault().post(new DateSelection(false, day(1)));
        assertRefused(form, "返程日期不得小于出发日期");

        // A fresh form still shows no cities, so refused queries saved nothing.
        QueryPlaneTicketActivity next = launch(QueryPlaneTicketActivity.class, new Intent());
        assertEquals("", text(next, R.id.depart_city));
        assertEquals("", text(next, R.id.arrive_city));
    }

    // ------------------------------------------------------------------ helpers

    static Calendar day(int fromToday) {
        // The current time shifted by whole days; adding to DAY_OF_MONTH rolls into the next or
        // previous month, so day(-1) on the first of a month is the last day of the month before.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return c;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The state a search done before leaves: the two cities the form remembers. */
    private void rememberCities(City depart, City arrive) {
        // Saves the pair as the recent cities the search form loads when it opens.
        new BookingPresenter().saveRecentCities(depart, arrive, app());
    }

    /**
     * Opens the picker from the given form field, waits for its hot cities to load and clicks the
     * named one, which must finish the picker.
     */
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
        // The refused query must not start the results screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** One text of every row, in list order, as the rows show it. */
    @SuppressWarnings("unchecked")
    private static List<String> column(Activity results, int id) {
        // Creates and binds a fresh holder for each adapter position and reads one view from it,
        // so rows that are off screen or not laid out are still read, in adapter order.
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

    /** No page of the calendar shows the day as one to tap, or the calendar cannot page back to it. */
    private void assertDayDisabled(ChooseDateActivity picker, Calendar day) {
        // A day with no view on any page built must lie before the calendar's minimum date, and
        // the calendar must be unable to page back to it.
        List<View> views = dayViews(picker, day);
        if (views.isEmpty()) {
            MaterialCalendarView calendar = picker.findViewById(R.id.calendarView);
            assertTrue("no view of " + day.getTime(), CalendarDay.from(day).isBefore(calendar.getMinimumDate()));
            assertFalse("calendar can page back to " + day.getTime(), calendar.canGoBack());
        }
        for (View v : views) {
            // Each view of the day, one per page that shows it, must be disabled or hidden.
            assertFalse("day can be picked: " + day.getTime(), v.isEnabled() && v.getVisibility() == View.VISIBLE);
        }
    }

    /** Turns to the day's month as the arrow would and taps the day there. */
    private void tapDay(ChooseDateActivity picker, Calendar day) {
        MaterialCalendarView calendar = picker.findViewById(R.id.calendarView);
        // Turns forward at most two pages until the shown month is the day's month, letting 1000
        // ms pass after each turn so the page settles; it only goes forward, so the day must fall
        // in the current month or up to two months ahead.
        for (int i = 0; i < 2 && calendar.getCurrentDate().getMonth() != day.get(Calendar.MONTH); i++) {
            calendar.goToNext();
            advance(1000);
        }
        // Views of the same date can sit on neighbouring pages, so only an enabled one that is
        // visible on screen is tapped.
        for (View v : dayViews(picker, day)) {
            if (v.isEnabled() && v.getGlobalVisibleRect(new Rect())) {
                v.performClick();
                // Runs the queued main-thread work so the picker can deliver the date and finish
                // before the test checks.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when no enabled, visible view of the day exists, as for a disabled day.
        fail("day not on screen: " + day.getTime());
    }

    private static List<View> dayViews(Activity picker, Calendar day) {
        List<View> out = new ArrayList<>();
        // Gathers every view in the calendar tree that shows the given date.
        collectDays(picker.findViewById(R.id.calendarView), CalendarDay.from(day), out);
        return out;
    }

    private static void collectDays(View v, CalendarDay day, List<View> out) {
        // Day cells are recognised by class simple name, and their date is read through a public
        // getDate by reflection; a reflection failure becomes a test failure.
        if (v.getClass().getSimpleName().equals("DayView")) {
            try {
                Method getDate = v.getClass().getMethod("getDate");
                getDate.setAccessible(true);
                if (day.equals(getDate.invoke(v))) out.add(v);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        } else if (v instanceof ViewGroup) {
            // Other view groups are searched child by child, depth first, so views come out in
            // tree order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectDays(((ViewGroup) v).getChildAt(i), day, out);
        }
    }
}
