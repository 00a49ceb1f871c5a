package com.lanveren.sfbmtravel.view.callback;

/**
 * Base view plus a callback to run the last action again.
 */
public interface RetryableView extends BaseView {
    public void onRetry();
}
