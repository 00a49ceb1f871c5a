package com.lanveren.sfbmtravel.view.callback;

/**
 * Base view plus a callback for a changed password.
 */
public interface ModifyPasswordView extends BaseView {
    public void onPasswordModified();
}
