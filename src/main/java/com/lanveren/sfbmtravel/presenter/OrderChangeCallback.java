/*
 * Delivers the change-order response from OrderPresenter.changeOrder to the detail view:
 * onChangeResult for rc 0, the server's message for other codes, and a message derived from the
 * VolleyError on request failure.
 */
package com.lanveren.sfbmtravel.presenter;

import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

class OrderChangeCallback implements ResponseCallback<BaseResult> {
    final OrderPresenter owner;

    OrderChangeCallback(OrderPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseResult response) {
        if (response.getRc() == 0) {
            owner.detailView.onChangeResult(response);
        } else {
            owner.detailView.showError(response.getMsg());
        }
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        owner.detailView.showError(ErrorMessages.getErrorMessage(error));
    }
}
