/*
 * Click handler that holds one Cabin and its CabinAdapter; each click passes that cabin's rule
 * text to the adapter's popupTip to display.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.view.View;

import com.lanveren.sfbmtravel.bean.Cabin;

class CabinClickListener implements View.OnClickListener {

    final CabinAdapter adapter;

    final Cabin cabin;

    CabinClickListener(CabinAdapter adapter, Cabin cabin) {

        this.adapter = adapter;

        this.cabin = cabin;
    }

    @Override
    public void onClick(View view) {

        adapter.popupTip.showTip(cabin.getRule());
    }
}
