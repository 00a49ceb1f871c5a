package com.lanveren.sfbmtravel.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanveren.sfbmtravel.bean.CityWrap;
import com.lanveren.sfbmtravel.util.CityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the loaded city groups as the toolbar text changes. Any text shows the matches in the
 * flat result list; empty text shows the grouped list again.
 */
class CitySearchTextWatcher implements TextWatcher {

    final ChooseCityActivity activity;

    CitySearchTextWatcher(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        if (keyword.length() == 0) {
            activity.searchResultLayout.setVisibility(View.GONE);
            activity.cityListLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Before the list has loaded there are no groups; the search then finds nothing.
        List<CityWrap> groups = activity.cityExpandAdapter.getGroups();
        if (groups == null) {
            groups = new ArrayList<>();
        }
        // CityAdapter keeps the list it was given, so that same list is refilled in place.
        activity.searchResults.clear();
        activity.searchResults.addAll(CityHelper.searchCities(keyword, groups));
        activity.searchResultAdapter.notifyDataSetChanged();

        activity.cityListLayout.setVisibility(View.GONE);
        activity.searchResultLayout.setVisibility(View.VISIBLE);
    }
}
