/*
 * Adds a callback for the result of submitting an order.
 */
package com.lanveren.sfbmtravel.view.callback;

import com.lanveren.sfbmtravel.bean.SubmitOrderResult;

public interface FlightBookView extends BaseView {
    public void onFlightBookResult(SubmitOrderResult result);
}
