package com.lanveren.sfbmtravel.view.callback;

/**
 * Base view plus a callback fired when an item is chosen.
 */
public interface SelectableView extends BaseView {
    public void onSelected();
}
