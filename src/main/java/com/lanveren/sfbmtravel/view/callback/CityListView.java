/*
 * Adds to BaseView a callback for a loaded city list.
 */
package com.lanveren.sfbmtravel.view.callback;

import com.lanveren.sfbmtravel.bean.CityListResult;

public interface CityListView extends BaseView {
    public void onCityListResult(CityListResult result);
}
