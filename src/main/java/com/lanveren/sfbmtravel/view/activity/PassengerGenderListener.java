/*
 * Keeps the passenger form's gender flag in step with the checked radio button by writing straight
 * into the activity's isMale field.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.widget.RadioGroup;

import com.lanveren.sfbmtravel.R;

class PassengerGenderListener implements RadioGroup.OnCheckedChangeListener {

    final PassengerInfoActivity activity;

    PassengerGenderListener(PassengerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, including -1 when the group is cleared, sets the flag to false.
        if (checkedId == R.id.man)
            activity.isMale = true;
        else
            activity.isMale = false;
    }
}
