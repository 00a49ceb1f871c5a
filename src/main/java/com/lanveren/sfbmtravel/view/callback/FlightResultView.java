/*
 * Adds a callback for a FlightResult; ChooseCabinActivity implements it.
 */
package com.lanveren.sfbmtravel.view.callback;

import com.lanveren.sfbmtravel.bean.FlightResult;

public interface FlightResultView extends BaseView {
    public void onFlightResult(FlightResult flightResult);
}
