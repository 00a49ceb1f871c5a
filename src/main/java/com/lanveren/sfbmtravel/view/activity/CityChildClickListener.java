package com.lanveren.sfbmtravel.view.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.lanveren.sfbmtravel.bean.City;
import com.lanveren.sfbmtravel.params.CitySelection;
import com.lanveren.sfbmtravel.util.HistoryCache;

import org.greenrobot.eventbus.EventBus;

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
        HistoryCache.addHistory(city);
        // The flag from the intent tells QueryPlaneTicketActivity which city this is.
        EventBus.getDefault().post(new CitySelection(activity.isDepartCity, city));
        activity.finish();
        return true;
    }
}
