package com.lanveren.sfbmtravel.presenter;

import com.a.a.y;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.LoginResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

class LoginCallback implements ResponseCallback<LoginResult> {
    final LoginPresenter presenter;

    LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginResult response) {
        // rc 0 means success. Any other value shows the server's msg instead of a login result.
        if (response.getRc() == 0) {
            presenter.view.onLoginResult(response);
        } else {
            presenter.view.showError(response.getMsg());
        }
    }

    @Override
    public void onError(y error) {
        presenter.view.showError(ErrorMessages.getErrorMessage(error));
    }
}
