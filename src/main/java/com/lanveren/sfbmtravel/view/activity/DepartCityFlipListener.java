package com.lanveren.sfbmtravel.view.activity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;

/**
 * Listens to the departure city's flip-out. Only this listener swaps the cities, so one tap swaps
 * them exactly once; ArriveCityFlipListener flips the other city back and re-enables the button.
 */
class DepartCityFlipListener implements Animator.AnimatorListener {

    final QueryPlaneTicketActivity activity;

    DepartCityFlipListener(QueryPlaneTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Also runs after a cancel, so the swap is never lost. Both flip-outs start together with the
     * same duration, so the arrival city is hidden too when the texts change.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.swapCities();
        YoYo.with(Techniques.FlipInX).duration(500L).playOn(activity.mDepartCity);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
