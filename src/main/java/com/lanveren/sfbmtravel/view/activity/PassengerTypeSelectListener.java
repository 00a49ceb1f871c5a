/*
 * Maps the chosen row of the passenger-type menu onto the type field, setting both its visible
 * label and an integer tag.
 */
package com.lanveren.sfbmtravel.view.activity;

class PassengerTypeSelectListener implements com.bigkoo.alertview.OnItemClickListener {

    final PassengerInfoActivity activity;

    PassengerTypeSelectListener(PassengerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Rows 0, 1 and 2 set tags 1, 2 and 3; any other position leaves both the label and the
        // tag unchanged.
        switch (position) {
            case 0:
                activity.mPassengerType.setText("成人");
                activity.mPassengerType.setTag(1);
                break;
            case 1:
                activity.mPassengerType.setText("儿童");
                activity.mPassengerType.setTag(2);
                break;
            case 2:
                activity.mPassengerType.setText("婴儿");
                activity.mPassengerType.setTag(3);
                break;
        }
    }
}
