package com.lanveren.sfbmtravel.view.activity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;

/**
 * Listens to the arrival city's flip-out. The swap itself is done by DepartCityFlipListener; this
 * one flips the arrival city back in and lets the switch button take the next tap.
 */
class ArriveCityFlipListener implements Animator.AnimatorListener {

    final QueryPlaneTicketActivity activity;

    ArriveCityFlipListener(QueryPlaneTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Also runs after a cancel, so the switch button is never left disabled.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        YoYo.with(Techniques.FlipInX).duration(500L).playOn(activity.mArriveCity);
        activity.mSwitchButton.setEnabled(true);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
