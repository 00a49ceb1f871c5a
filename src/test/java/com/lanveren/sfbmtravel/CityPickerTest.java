/*
 * Exercises the city picker opened from the search form's arrival field: its hot, history and
 * letter-grouped lists, its search box and its side bar of letters. Each pick finishes the picker
 * and writes the city into the form. The next opening shows that city at the head of the history,
 * so the test reopens the picker between picks and checks the history order the earlier picks
 * built.
 */
package com.lanveren.sfbmtravel;

import static com.lanveren.sfbmtravel.BookingTestBase.clickRow;
import static com.lanveren.sfbmtravel.BookingTestBase.row;
import static com.lanveren.sfbmtravel.FlightSearchTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;

import com.lanveren.sfbmtravel.view.activity.ChooseCityActivity;
import com.lanveren.sfbmtravel.view.activity.QueryPlaneTicketActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Job 2 of issue 5: the city picker and its city search. */
public class CityPickerTest extends AppTestBase {

    @Test
    public void pickerListsSearchesJumpsAndPicksFromEachList() {
        QueryPlaneTicketActivity form = launch(QueryPlaneTicketActivity.class, new Intent());
        ChooseCityActivity picker = open(form);
        // The hot list shows eight fixed cities, and a fresh install starts with an empty history.
        assertEquals(Arrays.asList("北京", "上海", "广州", "深圳", "成都", "杭州", "重庆", "西安"),
                texts(picker.findViewById(R.id.hot_city_show)));
        assertEquals(Collections.emptyList(), texts(picker.findViewById(R.id.history_city_show)));
        List<String> grouped = texts(picker.findViewById(R.id.city_show));
        assertTrue(grouped.toString(), grouped.containsAll(Arrays.asList("A", "安庆", "B", "北京", "C", "长沙", "成都")));

        // A search replaces the grouped list with a results list; matches come from the full name,
        // its first character, the full spelling, the short spelling or only its first letter.
        assertEquals(Collections.singletonList("上海"), search(picker, "上海"));
        assertEquals(View.GONE, picker.findViewById(R.id.citylist).getVisibility());
        assertEquals(Collections.singletonList("深圳"), search(picker, "sz"));
        assertEquals("a name's first character", Collections.singletonList("深圳"), search(picker, "深"));
        // A single letter matches every city whose short spelling starts with it, listed in this
        // order.
        assertEquals("a short spell's first letter", Arrays.asList("三亚", "上海", "沈阳", "深圳"), search(picker, "s"));
        assertEquals(Collections.singletonList("没有数据"), search(picker, "xyz"));
        AbsListView found = picker.findViewById(R.id.listview);
        // The no-match row is a list row, but clicking it must not close the picker the way a city
        // pick does.
        clickRow(found, row(found, "没有数据"));
        assertFalse("the no-match row is no city", picker.isFinishing());
        // Clearing the box brings the grouped list back.
        search(picker, "");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.citylist).getVisibility());

        AbsListView groups = picker.findViewById(R.id.city_show);
        touchSideBar(picker, "S");
        // After the side bar jump the grouped list's first visible child is the S header, so the
        // list scrolled to that group.
        assertEquals(Collections.singletonList("S"), texts(groups.getChildAt(0)));

        // search results -> the form, first in history
        assertEquals(Collections.singletonList("成都"), search(picker, "chengdu"));
        clickRow(found, row(found, "成都"));
        assertTrue(picker.isFinishing());
        assertEquals("成都", text(form, R.id.arrive_city));

        // hot cities
        picker = open(form);
        assertEquals(Collections.singletonList("成都"), texts(picker.findViewById(R.id.history_city_show)));
        AbsListView hot = picker.findViewById(R.id.hot_city_show);
        clickRow(hot, row(hot, "广州"));
        assertEquals("广州", text(form, R.id.arrive_city));

        // the grouped list, after jumping to its letter
        picker = open(form);
        assertEquals(Arrays.asList("广州", "成都"), texts(picker.findViewById(R.id.history_city_show)));
        touchSideBar(picker, "S");
        AbsListView list = picker.findViewById(R.id.city_show);
        clickRow(list, row(list, "沈阳"));
        assertTrue(picker.isFinishing());
        assertEquals("沈阳", text(form, R.id.arrive_city));

        // history
        picker = open(form);
        AbsListView history = picker.findViewById(R.id.history_city_show);
        // History keeps the most recent pick first.
        assertEquals(Arrays.asList("沈阳", "广州", "成都"), texts(history));
        clickRow(history, row(history, "成都"));
        assertEquals("成都", text(form, R.id.arrive_city));

        picker = open(form);
        // Picking a city already in history moves it to the front instead of adding a second copy,
        // so the list stays at three.
        assertEquals(Arrays.asList("成都", "沈阳", "广州"), texts(picker.findViewById(R.id.history_city_show)));
        // Only the arrival field was used, so the departure field is still empty.
        assertEquals("", text(form, R.id.depart_city));
    }

    // ------------------------------------------------------------------ helpers

    private ChooseCityActivity open(QueryPlaneTicketActivity form) {
        // Waits for the hot list to fill, since the cities load after the picker opens, then lets
        // 100 ms of queued work run before returning.
        form.findViewById(R.id.arrive_city).performClick();
        ChooseCityActivity picker = next(form, ChooseCityActivity.class);
        AbsListView hot = picker.findViewById(R.id.hot_city_show);
        waitUntil("city list", () -> hot.getAdapter().getCount() > 0);
        advance(100);
        return picker;
    }

    /** Types into the toolbar's search box and returns the rows listed. */
    private List<String> search(ChooseCityActivity picker, String keyword) {
        ((EditText) picker.findViewById(R.id.toolbar_edit)).setText(keyword);
        // Lets 100 ms pass so the change in the box reaches the results list before it is read.
        advance(100);
        return texts(picker.findViewById(R.id.listview));
    }

    private void touchSideBar(ChooseCityActivity picker, String letter) {
        View bar = picker.findViewById(R.id.sidebar);
        // Splits the bar's height inside its padding into 26 equal slots, A to Z, and touches the
        // middle of the letter's slot; for S, index 18, a 520-pixel content height gives slots of
        // 20 and y = 20 × 18.5 = 370 plus the top padding.
        float slice = (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / 26f;
        float y = bar.getPaddingTop() + slice * (letter.charAt(0) - 'A' + 0.5f);
        long now = SystemClock.uptimeMillis();
        // A down then an up at the same spot, each obtained event recycled once dispatched.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, bar.getWidth() / 2f, y, 0);
            bar.dispatchTouchEvent(e);
            e.recycle();
        }
        advance(100);
    }
}
