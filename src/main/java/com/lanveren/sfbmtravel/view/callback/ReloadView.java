package com.lanveren.sfbmtravel.view.callback;

/**
 * Base view plus a callback to load the content again.
 */
public interface ReloadView extends BaseView {
    public void onReload();
}
