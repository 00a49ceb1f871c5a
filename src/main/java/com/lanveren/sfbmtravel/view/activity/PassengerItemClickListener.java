/*
 * Toggles a passenger's selection when its list row is tapped, then asks the activity's adapter to
 * redraw the list.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lanveren.sfbmtravel.bean.Passenger;

class PassengerItemClickListener implements AdapterView.OnItemClickListener {

    final PassengerListActivity activity;

    PassengerItemClickListener(PassengerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Passenger passenger = activity.passengerAdapter.getPassenger(position);
        // The flag lives on the object the adapter holds, so repeated taps on a row alternate
        // between selected and unselected.
        passenger.setSelected(!passenger.isSelected());
        activity.passengerAdapter.notifyDataSetChanged();
    }
}
