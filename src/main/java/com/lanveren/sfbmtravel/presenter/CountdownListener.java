/*
 * Forwards each tick and the finish of a TickTimer to the presenter's countDownListener.
 */
package com.lanveren.sfbmtravel.presenter;

import com.lanveren.sfbmtravel.util.TickTimer;

class CountdownListener implements TickTimer.TickListener {
    final SmsCodePresenter presenter;

    CountdownListener(SmsCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The field is read on every event. A null listener drops the event, and a replaced
        // listener gets the next tick.
        if (presenter.countDownListener != null) {
            presenter.countDownListener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (presenter.countDownListener != null) {
            presenter.countDownListener.onFinish();
        }
    }
}
