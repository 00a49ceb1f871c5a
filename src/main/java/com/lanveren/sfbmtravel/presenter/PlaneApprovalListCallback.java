package com.lanveren.sfbmtravel.presenter;

import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.PlaneOrderListResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

class PlaneApprovalListCallback implements ResponseCallback<PlaneOrderListResult> {
    final OrderPresenter owner;

    PlaneApprovalListCallback(OrderPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(PlaneOrderListResult response) {
        // rc 0 passes the unwrapped plane order list to listView, and any other rc shows the
        // server message. A non-null response is assumed.
        if (response.getRc() == 0) {
            owner.listView.onRefreshedPlaneOrders(response.getPlaneOrderListWrap().getPlaneOrders());
        } else {
            owner.listView.showError(response.getMsg());
        }
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        owner.listView.showError(ErrorMessages.getErrorMessage(error));
    }
}
