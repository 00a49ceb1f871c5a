package com.lanveren.sfbmtravel.view.activity;

import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.TickTimer;

/**
 * Leaves the splash screen when its timer ends: to the main tabs when a user is stored, otherwise
 * to the login screen.
 */
class SplashTimerCallback implements TickTimer.TickListener {

    final SplashActivity activity;

    SplashTimerCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Nothing is shown during the countdown.
    }

    @Override
    public void onFinish() {
        // Closed with Back before the timer ended: open nothing.
        if (activity.isFinishing()) {
            return;
        }
        if (CommonUtils.getUser(activity) != null) {
            CommonUtils.startActivity(activity, MainTabActivity.class);
        } else {
            CommonUtils.startActivity(activity, LoginActivity.class);
        }
        activity.finish();
    }
}
