package com.lanveren.sfbmtravel.presenter;

import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

class OrderEnableCallback implements ResponseCallback<BaseResult> {
    final OrderPresenter owner;

    OrderEnableCallback(OrderPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseResult response) {
        // rc 0 reports the result through onCheckinResult, and any other rc shows the server
        // message. A non-null response is assumed.
        if (response.getRc() == 0) {
            owner.approvalView.onCheckinResult(response);
        } else {
            owner.approvalView.showError(response.getMsg());
        }
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        owner.approvalView.showError(ErrorMessages.getErrorMessage(error));
    }
}
