/*
 * Callbacks every screen view shares for messages, errors and the loading indicator.
 */
package com.lanveren.sfbmtravel.view.callback;

public interface BaseView {
    public void showToast(String text);

    public void showError(String text);

    public void showLoading();

    public void hideLoading();
}
