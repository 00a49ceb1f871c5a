package com.lanveren.sfbmtravel.view.activity;

import com.bigkoo.alertview.OnItemClickListener;

/**
 * Handles the answer in the order-change (改签) dialog.
 */
class PlaneOrderChangeListener implements OnItemClickListener {

    final PlaneOrderDetailActivity activity;

    PlaneOrderChangeListener(PlaneOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Only the first entry (OK) sends a change request; any other position just falls through.
        if (position == 0) {
            activity.showLoading();
            // orderId and user must already be set on the activity, or this call fails.
            activity.operatePresenter.changeOrder(activity.requestTag, activity.orderId, activity.user.getId());
        }
        // This runs for every position, including after a change request has been sent.
        activity.endorseDialog.dismiss();
    }
}
