/*
 * Adds a callback that delivers a PassengerResult to a BaseView.
 */
package com.lanveren.sfbmtravel.view.callback;

import com.lanveren.sfbmtravel.bean.PassengerResult;

public interface PassengerView extends BaseView {
    public void onPassengerResult(PassengerResult result);
}
