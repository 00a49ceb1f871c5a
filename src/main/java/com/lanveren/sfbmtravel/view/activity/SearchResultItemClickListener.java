package com.lanveren.sfbmtravel.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.lanveren.sfbmtravel.bean.City;

/**
 * Picks a city from the search results: remembers it in the history, sends it back and closes.
 */
class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

    final ChooseCityActivity activity;

    SearchResultItemClickListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        City city = activity.searchResults.get(position);
        // A search with no match lists one placeholder row without a code; it is no city to pick.
        if (TextUtils.isEmpty(city.getCityCode())) {
            return;
        }
        activity.pickCity(city);
    }
}
