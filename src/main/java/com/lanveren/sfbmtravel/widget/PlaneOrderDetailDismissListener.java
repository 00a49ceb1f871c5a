/*
 * Click listener that closes the PopupPlaneOrderDetail it was given; that popup installs it on its
 * container view.
 */
package com.lanveren.sfbmtravel.widget;

import android.view.View;

class PlaneOrderDetailDismissListener implements View.OnClickListener {
    final PopupPlaneOrderDetail detail;

    PlaneOrderDetailDismissListener(PopupPlaneOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.dismiss();
    }
}
