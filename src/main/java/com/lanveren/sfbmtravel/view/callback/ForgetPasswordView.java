package com.lanveren.sfbmtravel.view.callback;

/**
 * Base view plus a callback for a reset password.
 */
public interface ForgetPasswordView extends BaseView {
    public void onPasswordReset();
}
