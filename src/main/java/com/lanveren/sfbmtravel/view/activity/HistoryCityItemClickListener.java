package com.lanveren.sfbmtravel.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lanveren.sfbmtravel.bean.City;

/**
 * Picks a city from the history grid: moves it to the front of the history, sends it back and
 * closes.
 */
class HistoryCityItemClickListener implements AdapterView.OnItemClickListener {

    final ChooseCityActivity activity;

    HistoryCityItemClickListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        City city = activity.historyAdapter.getCity(position);
        activity.pickCity(city);
    }
}
