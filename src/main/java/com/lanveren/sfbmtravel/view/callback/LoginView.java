/*
 * Adds a callback for the UserResult of a login.
 */
package com.lanveren.sfbmtravel.view.callback;

import com.lanveren.sfbmtravel.bean.UserResult;

public interface LoginView extends BaseView {
    public void onLoginResult(UserResult result);
}
