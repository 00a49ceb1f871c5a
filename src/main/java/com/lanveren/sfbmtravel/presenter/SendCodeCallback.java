/*
 * Handles the reply to an SMS code request. With rc 0 it records the send time and starts the
 * presenter's countdown; otherwise the view shows an error.
 */
package com.lanveren.sfbmtravel.presenter;

import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

class SendCodeCallback implements ResponseCallback<BaseResult> {
    final SmsCodePresenter presenter;

    SendCodeCallback(SmsCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult response) {
        if (response.getRc() == 0) {
            // Kept in a static field, so a SmsCodePresenter created later can resume the countdown
            // from this time.
            SmsCodePresenter.lastSendTime = System.currentTimeMillis();
            // 60000 ms equals the presenter's COUNTDOWN_MILLIS, the span restoreCountdown measures
            // against.
            presenter.startCountdown(60000L);
        } else {
            presenter.view.showError(response.getMsg());
        }
    }

    @Override
    public void onError(VolleyError error) {
        presenter.view.showError(ErrorMessages.getErrorMessage(error));
    }
}
