/*
 * Reports a password reset reply to the SMS presenter's view. With rc 0 it calls onPasswordReset,
 * any other rc shows the server's msg, and a Volley failure shows the text ErrorMessages gives.
 */
package com.lanveren.sfbmtravel.presenter;

import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

class ResetPasswordCallback implements ResponseCallback<BaseResult> {
    final SmsCodePresenter presenter;

    ResetPasswordCallback(SmsCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult response) {
        if (response.getRc() == 0) {
            presenter.view.onPasswordReset();
        } else {
            presenter.view.showError(response.getMsg());
        }
    }

    @Override
    public void onError(VolleyError error) {
        presenter.view.showError(ErrorMessages.getErrorMessage(error));
    }
}
