/*
 * Reports a login reply to the presenter's view. With rc 0 the whole UserResult goes to
 * onLoginResult, any other rc shows the server's msg, and a Volley failure shows the text from
 * ErrorMessages.
 */
package com.lanveren.sfbmtravel.presenter;

import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.UserResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

class LoginCallback implements ResponseCallback<UserResult> {
    final LoginPresenter presenter;

    LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserResult response) {
        if (response.getRc() == 0) {
            presenter.view.onLoginResult(response);
        } else {
            presenter.view.showError(response.getMsg());
        }
    }

    @Override
    public void onError(VolleyError error) {
        presenter.view.showError(ErrorMessages.getErrorMessage(error));
    }
}
