package com.lanveren.sfbmtravel.view.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.lanveren.sfbmtravel.bean.City;

/**
 * Picks a city from the grouped list: remembers it in the history, sends it back and closes.
 */
class CityChildClickListener implements ExpandableListView.OnChildClickListener {

    final ChooseCityActivity activity;

    CityChildClickListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        // The positions are the adapter's own, so the header views above the groups do not shift
        // them.
        City city = activity.cityExpandAdapter.getChildItem(groupPosition, childPosition);
        activity.pickCity(city);
        return true;
    }
}
