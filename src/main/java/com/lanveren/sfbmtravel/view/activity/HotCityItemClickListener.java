package com.lanveren.sfbmtravel.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lanveren.sfbmtravel.bean.City;

/**
 * Picks a city from the hot-city grid: remembers it in the history, sends it back and closes.
 */
class HotCityItemClickListener implements AdapterView.OnItemClickListener {

    final ChooseCityActivity activity;

    HotCityItemClickListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        City city = activity.hotAdapter.getCity(position);
        activity.pickCity(city);
    }
}
