package com.lanveren.sfbmtravel.animation;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * One full turn (0 to 360 degrees) of the view, used on the city switch button while the two
 * cities swap. The duration comes from YoYo's duration().
 */
public class RotateAnimator extends BaseViewAnimator {
    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(target, "rotation", 0, 360));
    }
}
