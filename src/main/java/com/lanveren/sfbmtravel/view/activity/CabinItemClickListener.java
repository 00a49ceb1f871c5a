package com.lanveren.sfbmtravel.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanveren.sfbmtravel.SfbmTravelApplication;
import com.lanveren.sfbmtravel.params.QueryReturnEvent;
import com.lanveren.sfbmtravel.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Takes the tapped cabin. A one-way trip goes straight to the order form. On a round trip the
 * outbound cabin is remembered and the result list is asked for the return leg; the return cabin
 * is remembered and then the order form opens. The flight itself was already stored in
 * SfbmTravelApplication by onFlightResult when this screen loaded it.
 */
class CabinItemClickListener implements AdapterView.OnItemClickListener {

    final ChooseCabinActivity activity;

    CabinItemClickListener(ChooseCabinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!activity.isRoundTrip) {
            // 单程：直接填写订单
            Intent intent = buildOrderIntent();
            intent.putExtra("KEY_DEPART_CABIN_POSITION", position);
            CommonUtils.startActivity(intent, activity, FillPlaneOrderActivity.class);
        } else if (!activity.isQueryReturn) {
            // 往返去程：记住舱位，回到结果页查询返程
            SfbmTravelApplication.departCabinPosition = position;
            // PlaneTicketQueryResultActivity is still registered below this screen and switches
            // to the return leg as soon as it gets the event.
            EventBus.getDefault().post(new QueryReturnEvent());
            activity.finish();
        } else {
            // 往返返程：记住舱位，填写订单
            SfbmTravelApplication.returnCabinPosition = position;
            CommonUtils.startActivity(buildOrderIntent(), activity, FillPlaneOrderActivity.class);
        }
    }

    /**
     * The cities and dates are the search's own, not swapped for the return leg; the order form
     * swaps them itself. KEY_RETURN_CALENDAR is null on a one-way trip.
     */
    private Intent buildOrderIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_IS_ROUND", activity.isRoundTrip);
        intent.putExtra("KEY_DEPART_CITY", activity.departCity);
        intent.putExtra("KEY_ARRIVE_CITY", activity.arriveCity);
        intent.putExtra("KEY_DEPART_CALENDAR", activity.departCalendar);
        intent.putExtra("KEY_RETURN_CALENDAR", activity.returnCalendar);
        return intent;
    }
}
