/*
 * Click listener that dismisses the PopupTip given to its constructor, which attaches it to its
 * container view.
 */
package com.lanveren.sfbmtravel.widget;

import android.view.View;

class PopupTipDismissListener implements View.OnClickListener {
    final PopupTip tip;

    PopupTipDismissListener(PopupTip tip) {
        this.tip = tip;
    }

    @Override
    public void onClick(View v) {
        tip.dismiss();
    }
}
