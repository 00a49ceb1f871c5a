package com.lanveren.sfbmtravel.view.activity;

import com.bigkoo.alertview.OnItemClickListener;

/**
 * Handles the answer in the order-cancel dialog.
 */
class PlaneOrderCancelListener implements OnItemClickListener {

    final PlaneOrderDetailActivity activity;

    PlaneOrderCancelListener(PlaneOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Only the first entry sends a cancel request; any other position just falls through.
        if (position == 0) {
            activity.showLoading();
            // orderType, orderId and user must already be set on the activity, or this call fails.
            activity.operatePresenter.cancelOrder(activity.orderType, activity.orderId, activity.user.getId());
        }
        // This runs for every position, including after a cancel request has been sent.
        activity.endorseDialog.g();
    }
}
