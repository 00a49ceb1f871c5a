package com.lanveren.sfbmtravel.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lanveren.sfbmtravel.bean.City;
import com.lanveren.sfbmtravel.params.CitySelection;
import com.lanveren.sfbmtravel.util.HistoryCache;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks a city from the hot-city grid: remembers it in the history, sends it back and closes.
 */
class CitySearchItemClickListener implements AdapterView.OnItemClickListener {

    final ChooseCityActivity activity;

    CitySearchItemClickListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        City city = activity.hotAdapter.getCity(position);
        HistoryCache.addHistory(city);
        // The flag from the intent tells QueryPlaneTicketActivity which city this is.
        EventBus.getDefault().post(new CitySelection(activity.isDepartCity, city));
        activity.finish();
    }
}
