/*
 * Stores a raw response string in the given preferences under the key KEY_USER, replacing any
 * value stored there before.
 */
package com.lanveren.sfbmtravel.presenter;

import android.content.SharedPreferences;

import com.lanveren.sfbmtravel.network.ResponseListener;

class SaveUserCallback implements ResponseListener {
    final LoginPresenter presenter;
    final SharedPreferences preferences;

    SaveUserCallback(LoginPresenter presenter, SharedPreferences preferences) {
        this.presenter = presenter;
        this.preferences = preferences;
    }

    @Override
    public void onResponse(String jsonString) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("KEY_USER", jsonString);
        // commit writes synchronously before it returns, and its boolean result is not checked.
        editor.commit();
    }
}
