/*
 * Drives the cabin screen through the shared booking helpers: it opens a flight's cabins from the
 * results, reads the rows and the rule popup, then picks a cabin and checks the fares on the order
 * form. On a round trip the first pick only closes the cabin list and sends the results screen to
 * the return flights. The order form therefore appears only after a second cabin pick, with both
 * legs added together.
 */
package com.lanveren.sfbmtravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.view.activity.ChooseCabinActivity;
import com.lanveren.sfbmtravel.view.activity.FillPlaneOrderActivity;
import com.lanveren.sfbmtravel.view.activity.PlaneTicketQueryResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** Job 5: the cabins of a flight, their rules, and the way on to the order form. */
public class CabinTest extends BookingTestBase {

    /**
     * Refund and change rule expected in the popup of the first cabin row, matched whole as the
     * popup's only text.
     */
    private static final String V_RULE = "退票：起飞前2小时（含）以外收取票面价20%，2小时以内收取30%；"
            + "改签：起飞前2小时以外收取10%改期费，以内收取20%；不得签转。";

    @Test
    public void cabinsShowFaresOpenTheirRuleAndLeadToOrderForm() throws Exception {
        storeUser("13800000001", "123456");
        ChooseCabinActivity cabins = openCabins(results(false), "MU5100");

        List<String> screen = texts(cabins.getWindow().getDecorView());
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList("北京-上海", "09:00", "11:20",
                "首都国际机场", "虹桥国际机场", "2小时20分", "东方航空 MU5100 有餐食 333")));
        ListView list = (ListView) cabins.findViewById(R.id.cabin_show);
        // Rows 0, 1 and 3 are checked below; row 2 is left out.
        assertEquals(4, list.getCount());
        // cabin, discount, rule link, seats left (a count, or 充足), adult price in yuan
        assertEquals(Arrays.asList("经济舱/6.0折", "退改签规则", "8", "750"), texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("经济舱/全价", "退改签规则", "充足", "1250"), texts(list.getChildAt(1)));
        assertEquals(Arrays.asList("头等舱/全价", "退改签规则", "4", "1880"), texts(list.getChildAt(3)));

        list.getChildAt(0).findViewById(R.id.refund).performClick();
        // The rule opens as a popup over the list rather than as a new screen, so it is read from
        // the popup and not from the activity.
        assertEquals(Collections.singletonList(V_RULE), popupTexts());

        FillPlaneOrderActivity fill = chooseCabin(cabins, 0);
        List<String> form = texts(fill.getWindow().getDecorView());
        // The first cabin's adult fare of 750 plus 70 of taxes makes the 820 total.
        assertTrue(form.toString(), form.containsAll(Arrays.asList("经济舱", "成人:票价750燃油+基建燃油70", "820")));
    }

    @Test
    public void roundTripOrderFormOpensAfterTheReturnCabin() throws Exception {
        storeUser("13800000001", "123456");
        PlaneTicketQueryResultActivity results = results(true);
        ChooseCabinActivity outbound = openCabins(results, "CA1501");
        ListView list = (ListView) outbound.findViewById(R.id.cabin_show);
        // Row 1 is the full-fare economy cabin, clicked through the list's item listener rather
        // than a child view.
        list.performItemClick(list.getChildAt(1), 1, 0);

        // The outbound cabin (Y, 1250) only closes the cabins and asks the results for the return.
        assertTrue(outbound.isFinishing());
        assertNull(shadowOf(outbound).getNextStartedActivity());
        assertEquals("请选择返程", ShadowToast.getTextOfLatestToast());
        // The return flights load asynchronously, so the test polls the same results activity
        // until the return flight's row exists.
        waitUntil("return flights", () -> rowOf(results, "MU5101") != null);
        assertEquals("上海-北京", ((TextView) results.findViewById(R.id.toolbar_title)).getText().toString());

        // The expected return date is one day after today, the date the return leg's cabin list
        // and order form show.
        Calendar back = Calendar.getInstance();
        back.add(Calendar.DAY_OF_MONTH, 1);
        ChooseCabinActivity returnCabins = openCabins(results, "MU5101");
        assertTrue(texts(returnCabins.getWindow().getDecorView())
                .containsAll(Arrays.asList("上海-北京", CommonUtils.formatDate(back))));
        FillPlaneOrderActivity fill = chooseCabin(returnCabins, 0);

        // Per person both legs add up: Y 1250 + V 750 and each leg's taxes (adult 70, child 10).
        List<String> form = texts(fill.getWindow().getDecorView());
        // Worked: adult fares 1250+750=2000 and taxes 70+70=140 give 2140; child taxes of 10 a leg
        // turn 1240 into 1260; infant 240 has no taxes.
        assertTrue(form.toString(), form.containsAll(Arrays.asList(
                CommonUtils.formatDate(back) + " " + CommonUtils.formatWeekday(back) + "  上海-北京",
                "经济舱", "成人:票价2000燃油+基建燃油140", "2140", "儿童:票价1240燃油+基建燃油20", "1260",
                "婴儿:票价240燃油+基建燃油0", "240", "航空意外险60元/人")));
    }
}
