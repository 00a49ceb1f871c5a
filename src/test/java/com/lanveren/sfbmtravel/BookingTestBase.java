package com.lanveren.sfbmtravel;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanveren.sfbmtravel.bean.City;
import com.lanveren.sfbmtravel.view.activity.ChooseCabinActivity;
import com.lanveren.sfbmtravel.view.activity.FillPlaneOrderActivity;
import com.lanveren.sfbmtravel.view.activity.PassengerListActivity;
import com.lanveren.sfbmtravel.view.activity.PlaneTicketQueryResultActivity;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Helpers of the booking tests (search, cabins, order form, passengers): the results screen opened
 * as the search form opens it, a flight row tapped, list rows found, tapped and laid out, and the
 * chosen flights cleared after each test.
 */
abstract class BookingTestBase extends AppTestBase {

    static final City PEK = new City("北京", "PEK", "beijing", "bj", "B");
    static final City SHA = new City("上海", "SHA", "shanghai", "sh", "S");

    @After
    public void clearBooking() {
        SfbmTravelApplication.departFlight = null;
        SfbmTravelApplication.returnFlight = null;
    }

    /** Today's PEK -> SHA results (return tomorrow), with the extras QueryPlaneTicketActivity puts. */
    PlaneTicketQueryResultActivity results(boolean roundTrip) {
        Calendar today = Calendar.getInstance();
        Intent intent = new Intent(app(), PlaneTicketQueryResultActivity.class);
        intent.putExtra("KEY_DEPART_CALENDAR", today);
        intent.putExtra("KEY_DEPART_CITY", PEK);
        intent.putExtra("KEY_ARRIVE_CITY", SHA);
        intent.putExtra("KEY_IS_ROUND", roundTrip);
        if (roundTrip) {
            Calendar tomorrow = (Calendar) today.clone();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            intent.putExtra("KEY_RETURN_CALENDAR", tomorrow);
        }
        PlaneTicketQueryResultActivity results = launch(PlaneTicketQueryResultActivity.class, intent);
        waitLoaded(results);
        return results;
    }

    /** Waits until the results screen's spinner stops, its flights (or none) loaded. */
    void waitLoaded(Activity results) {
        SwipeRefreshLayout refresh = results.findViewById(R.id.swipe_refresh_layout);
        waitUntil("flights", () -> !refresh.isRefreshing());
        advance(100);
    }

    /** The results row showing this flight number, or null. */
    View rowOf(Activity results, String flightNo) {
        RecyclerView list = (RecyclerView) results.findViewById(R.id.plane_flight_show);
        layOut(results);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView brief = (TextView) list.getChildAt(i).findViewById(R.id.brief_info);
            if (brief.getText().toString().contains(" " + flightNo + " ")) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the results row of this flight number and returns the cabin screen it opens, loaded. */
    ChooseCabinActivity openCabins(Activity results, String flightNo) {
        View row = rowOf(results, flightNo);
        assertNotNull("row of " + flightNo, row);
        row.performClick();
        ChooseCabinActivity cabins = next(results, ChooseCabinActivity.class);
        final ListView cabinList = (ListView) cabins.findViewById(R.id.cabin_show);
        waitUntil("cabins", () -> cabinList.getCount() > 0);
        layOut(cabins);
        return cabins;
    }

    FillPlaneOrderActivity chooseCabin(ChooseCabinActivity cabins, int position) {
        ListView list = (ListView) cabins.findViewById(R.id.cabin_show);
        list.performItemClick(list.getChildAt(position), position, 0);
        return next(cabins, FillPlaneOrderActivity.class);
    }

    /**
     * Opens the passenger list from the order form, ticks the passengers with these names and
     * confirms; returns the list screen.
     */
    PassengerListActivity pickPassengers(FillPlaneOrderActivity fill, String... names) {
        fill.findViewById(R.id.passenger_container).performClick();
        PassengerListActivity list = next(fill, PassengerListActivity.class);
        tick(list, names);
        list.findViewById(R.id.right_textButton).performClick();
        return list;
    }

    /** Waits for the saved passengers and ticks the rows with these names. */
    void tick(PassengerListActivity list, String... names) {
        final ListView rows = (ListView) list.findViewById(R.id.passengers_show);
        waitUntil("passengers", () -> rows.getCount() > 0);
        layOut(list);
        for (String name : names) {
            clickRow(rows, row(rows, name));
        }
    }

    /** The shown list row showing this text. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    static void clickRow(AbsListView list, View row) {
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a layout pass of the screen, as the next frame would. */
    void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    /** The content texts of the popup window shown last. */
    static List<String> popupTexts() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        return popup.isShowing() ? texts(popup.getContentView()) : Collections.<String>emptyList();
    }
}
