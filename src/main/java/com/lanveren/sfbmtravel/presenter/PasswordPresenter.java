/*
 * Sends a password change for a user. The userID, old password and new password go into a TreeMap,
 * which is signed and passed to the UserApi with the shared queue. ChangePasswordCallback reads
 * the view field to report the outcome.
 */
package com.lanveren.sfbmtravel.presenter;

import com.android.volley.RequestQueue;
import com.lanveren.sfbmtravel.api.UserApi;
import com.lanveren.sfbmtravel.api.service.LoginApi;
import com.lanveren.sfbmtravel.callback.TripleStringCallback;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.view.callback.ModifyPasswordView;

import java.util.TreeMap;

public class PasswordPresenter implements TripleStringCallback {
    ModifyPasswordView view;
    LoginApi model;
    RequestQueue requestQueue;

    public PasswordPresenter(ModifyPasswordView view, RequestQueue requestQueue) {
        this.view = view;
        this.model = new UserApi();
        this.requestQueue = requestQueue;
    }

    @Override
    public void modifyPassword(Object tag, String userId, String oldPassword, String newPassword) {
        TreeMap<String, String> data = new TreeMap<>();
        data.put("userID", userId);
        data.put("oldPassword", oldPassword);
        // The new password goes under the key password, the same key the login and reset requests
        // use.
        data.put("password", newPassword);
        data = CommonUtils.sign(data);
        model.modifyPassword(tag, data,
                new ChangePasswordCallback(this), requestQueue);
    }
}
