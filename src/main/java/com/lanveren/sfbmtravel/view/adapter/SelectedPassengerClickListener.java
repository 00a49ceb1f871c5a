/*
 * Delete handler for one row: it removes the passenger at its stored position from the adapter's
 * list, refreshes the rows, then tells the adapter's OnDeleteListener.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.view.View;

class SelectedPassengerClickListener implements View.OnClickListener {

    final SelectedPassengerAdapter adapter;

    final int position;

    SelectedPassengerClickListener(SelectedPassengerAdapter adapter, int position) {

        this.adapter = adapter;

        this.position = position;
    }

    @Override
    public void onClick(View view) {

        adapter.passengers.remove(adapter.passengers.get(position));

        adapter.notifyDataSetChanged();

        adapter.listener.onPassengerDeleted();
    }
}
