/*
 * Turns an order list reply into either a refreshed list or an error on the presenter's
 * orderListView. Volley failures show the text ErrorMessages gives for them.
 */
package com.lanveren.sfbmtravel.presenter;

import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.PlaneOrderListResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

class PlaneOrderListCallback implements ResponseCallback<PlaneOrderListResult> {
    final BookingPresenter presenter;

    PlaneOrderListCallback(BookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PlaneOrderListResult response) {
        // rc 0 means success. Only then is the wrapped order list unwrapped and shown on
        // orderListView.
        if (response.getRc() == 0)
            presenter.orderListView.onRefreshedPlaneOrders(response.getPlaneOrderListWrap().getPlaneOrders());
        else
            presenter.orderListView.showError(response.getMsg());
    }

    @Override
    public void onError(VolleyError error) {
        // On failure onRefreshedPlaneOrders is not called and only showError runs, so the wrapped
        // list is never touched.
        presenter.orderListView.showError(ErrorMessages.getErrorMessage(error));
    }
}
