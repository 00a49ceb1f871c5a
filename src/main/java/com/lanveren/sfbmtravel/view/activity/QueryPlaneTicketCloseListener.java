package com.lanveren.sfbmtravel.view.activity;

import android.view.View;

/**
 * Closes the ticket search screen when the toolbar's left icon is clicked.
 */
class QueryPlaneTicketCloseListener implements View.OnClickListener {

    final QueryPlaneTicketActivity activity;

    QueryPlaneTicketCloseListener(QueryPlaneTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
