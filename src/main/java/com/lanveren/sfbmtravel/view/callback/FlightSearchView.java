/*
 * Adds a callback for flight search results, also typed as FlightResult.
 */
package com.lanveren.sfbmtravel.view.callback;

import com.lanveren.sfbmtravel.bean.FlightResult;

public interface FlightSearchView extends BaseView {
    public void onFlightSearchResult(FlightResult flightResult);
}
