/*
 * Opens PlaneOrderDetailActivity for one order segment, passing the segment's id under
 * KEY_ORDER_ID together with the adapter's approval flag.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.content.Intent;
import android.view.View;

import com.lanveren.sfbmtravel.bean.PlaneOrderSegment;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.view.activity.PlaneOrderDetailActivity;

class PlaneOrderClickListener implements View.OnClickListener {

    final PlaneOrderAdapter adapter;

    final PlaneOrderSegment order;

    PlaneOrderClickListener(PlaneOrderAdapter adapter, PlaneOrderSegment order) {

        this.adapter = adapter;

        this.order = order;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent();

        // The order is captured when the listener is built, so the id sent is that of the segment
        // bound to this row at creation.
        intent.putExtra("KEY_ORDER_ID", order.getId());

        // The adapter's approvalMode flag, read at click time, is sent as KEY_IS_APPROVAL.
        intent.putExtra("KEY_IS_APPROVAL", adapter.approvalMode);

        CommonUtils.startActivity(intent, adapter.context, PlaneOrderDetailActivity.class);
    }
}
