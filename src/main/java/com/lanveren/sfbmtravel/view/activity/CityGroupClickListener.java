package com.lanveren.sfbmtravel.view.activity;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Consumes clicks on the letter headers, so the groups expanded after loading stay expanded.
 */
class CityGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final ChooseCityActivity activity;

    CityGroupClickListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // true tells the list the click was handled, so it does not collapse the group.
        return true;
    }
}
