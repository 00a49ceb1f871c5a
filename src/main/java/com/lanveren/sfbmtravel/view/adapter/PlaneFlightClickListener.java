/*
 * Click handler for one flight row. It copies the search context held on PlaneFlightAdapter into
 * an Intent: trip type, whether the return leg is being queried, both cities and both dates. It
 * adds this flight's number and opens ChooseCabinActivity.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.content.Intent;
import android.view.View;

import com.lanveren.sfbmtravel.bean.FlightInfo;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.view.activity.ChooseCabinActivity;

class PlaneFlightClickListener implements View.OnClickListener {

    final PlaneFlightAdapter adapter;

    final FlightInfo flight;

    PlaneFlightClickListener(PlaneFlightAdapter adapter, FlightInfo flight) {

        this.adapter = adapter;

        this.flight = flight;
    }

    @Override
    public void onClick(View view) {

        // Adapter fields are read at click time, so any change made to the adapter after this
        // listener was built is what gets sent.
        Intent intent = new Intent();

        intent.putExtra("KEY_IS_ROUND", adapter.roundTrip);

        intent.putExtra("KEY_IS_QUERY_RETURN", adapter.queryReturn);

        intent.putExtra("KEY_DEPART_CITY", adapter.departCity);

        intent.putExtra("KEY_ARRIVE_CITY", adapter.arriveCity);

        intent.putExtra("KEY_DEPART_CALENDAR", adapter.departDate);

        intent.putExtra("KEY_RETURN_CALENDAR", adapter.returnDate);

        intent.putExtra("KEY_FIGHT_NO", flight.getFlightNo());

        CommonUtils.startActivity(intent, adapter.context, ChooseCabinActivity.class);
    }
}
