/*
 * Routes the result of a password change to the presenter's view. With rc 0 the change is reported
 * as done, any other rc shows the server's msg, and a Volley failure shows the text ErrorMessages
 * gives for it.
 */
package com.lanveren.sfbmtravel.presenter;

import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

class ChangePasswordCallback implements ResponseCallback<BaseResult> {
    final PasswordPresenter presenter;

    ChangePasswordCallback(PasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult response) {
        if (response.getRc() == 0) {
            presenter.view.onPasswordModified();
        } else {
            presenter.view.showError(response.getMsg());
        }
    }

    @Override
    public void onError(VolleyError error) {
        presenter.view.showError(ErrorMessages.getErrorMessage(error));
    }
}
