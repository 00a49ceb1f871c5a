/*
 * Click handler for one passenger row: it opens PassengerInfoActivity with KEY_IS_EDIT set to true
 * and the Passenger object itself under KEY_PASSENGER.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.content.Intent;
import android.view.View;

import com.lanveren.sfbmtravel.bean.Passenger;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.view.activity.PassengerInfoActivity;

class PlanePassengerClickListener implements View.OnClickListener {

    final PlanePassengerAdapter adapter;

    final Passenger passenger;

    PlanePassengerClickListener(PlanePassengerAdapter adapter, Passenger passenger) {

        this.adapter = adapter;

        this.passenger = passenger;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent();

        intent.putExtra("KEY_IS_EDIT", true);

        // Putting a Passenger into an Intent requires it to be Serializable or Parcelable, and the
        // started activity receives a copy, not this instance.
        intent.putExtra("KEY_PASSENGER", passenger);

        CommonUtils.startActivity(intent, adapter.context, PassengerInfoActivity.class);
    }
}
