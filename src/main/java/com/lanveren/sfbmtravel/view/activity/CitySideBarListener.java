package com.lanveren.sfbmtravel.view.activity;

import com.lanveren.sfbmtravel.widget.SideBar;

/**
 * Scrolls the grouped city list to the letter touched on the side bar.
 */
class CitySideBarListener implements SideBar.OnTouchingLetterChangedListener {

    final ChooseCityActivity activity;

    CitySideBarListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        // scrollToLetter walks the adapter's groups, which are null until the list has loaded.
        if (activity.cityExpandAdapter.getGroups() != null) {
            activity.scrollToLetter(letter);
        }
    }
}
