package com.lanveren.sfbmtravel.view.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.lanveren.sfbmtravel.R;

/**
 * Keeps the return-date row in step with the trip type: a one-way trip hides the return date and
 * disables its picker; any other choice shows and enables them again.
 */
class TripTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

    final QueryPlaneTicketActivity activity;

    TripTypeChangeListener(QueryPlaneTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The same test as the query's: only single_trip counts as one-way. The return date's tag
        // is kept, so switching back to a round trip shows the date chosen before.
        boolean oneWay = checkedId == R.id.single_trip;
        int visibility = oneWay ? View.INVISIBLE : View.VISIBLE;

        activity.mReturnDate.setVisibility(visibility);
        activity.mReturnDescription.setVisibility(visibility);
        // A disabled view does not deliver clicks, so the return date picker cannot be opened.
        activity.mChooseReturnDate.setEnabled(!oneWay);
    }
}
