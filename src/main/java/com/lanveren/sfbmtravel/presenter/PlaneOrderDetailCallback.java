/*
 * Handles an order detail reply for the presenter's detailView. With rc 0 the whole result goes to
 * onOrderDetailResult; any other rc, or a Volley failure, shows an error on that view.
 */
package com.lanveren.sfbmtravel.presenter;

import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.PlaneOrderDetailResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

class PlaneOrderDetailCallback implements ResponseCallback<PlaneOrderDetailResult> {
    final BookingPresenter presenter;

    PlaneOrderDetailCallback(BookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PlaneOrderDetailResult response) {
        // rc 0 means success. Any other value shows the server's msg on detailView.
        if (response.getRc() == 0)
            presenter.detailView.onOrderDetailResult(response);
        else
            presenter.detailView.showError(response.getMsg());
    }

    @Override
    public void onError(VolleyError error) {
        // Volley failures never reach onSuccess, so the rc check above does not apply to them.
        presenter.detailView.showError(ErrorMessages.getErrorMessage(error));
    }
}
