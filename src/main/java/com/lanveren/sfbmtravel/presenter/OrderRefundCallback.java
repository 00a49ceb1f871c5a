/*
 * Handles the refund request sent by OrderPresenter.refundOrder and reports to its detail view: rc
 * 0 calls onRefundResult with the whole response, otherwise showError receives the server message
 * or, on failure, the ErrorMessages text.
 */
package com.lanveren.sfbmtravel.presenter;

import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

class OrderRefundCallback implements ResponseCallback<BaseResult> {
    final OrderPresenter owner;

    OrderRefundCallback(OrderPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseResult response) {
        if (response.getRc() == 0) {
            owner.detailView.onRefundResult(response);
        } else {
            owner.detailView.showError(response.getMsg());
        }
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        owner.detailView.showError(ErrorMessages.getErrorMessage(error));
    }
}
