/*
 * Builds a login request: mobile and password go into a key-sorted map, the map is signed, and the
 * API receives it with the shared queue and two callbacks. LoginCallback handles the parsed reply.
 * SaveUserCallback is a ResponseListener, the type GsonRequest hands raw text to, and writes that
 * text into the given preferences.
 */
package com.lanveren.sfbmtravel.presenter;

import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.lanveren.sfbmtravel.api.UserApi;
import com.lanveren.sfbmtravel.api.service.LoginApi;
import com.lanveren.sfbmtravel.callback.PrefsCallback;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.view.callback.LoginView;

import java.util.TreeMap;

public class LoginPresenter implements PrefsCallback {
    private LoginApi apiService = new UserApi();
    LoginView view;
    private RequestQueue requestQueue;

    public LoginPresenter(LoginView view, RequestQueue requestQueue) {
        this.view = view;
        this.requestQueue = requestQueue;
    }

    @Override
    public void login(Object tag, String mobile, String password, SharedPreferences prefs) {
        TreeMap<String, String> data = new TreeMap<>();
        data.put("mobile", mobile);
        data.put("password", password);
        // The map returned by sign replaces the one built above, so the signed map is the one
        // sent.
        data = CommonUtils.sign(data);
        apiService.login(
                tag, data,
                new LoginCallback(this),
                requestQueue,
                new SaveUserCallback(this, prefs)
        );
    }
}
