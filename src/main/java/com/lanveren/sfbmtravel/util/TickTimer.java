/*
 * Passes CountDownTimer ticks and the finish to a swappable listener, so callers need not subclass
 * the timer.
 */
package com.lanveren.sfbmtravel.util;

import android.os.CountDownTimer;

/**
 * Count down timer
 */
public class TickTimer extends CountDownTimer {
    public interface TickListener {
        void onTick(long millisUntilFinished);
        void onFinish();
    }

    private TickListener listener;
    /**
     * Both total and interval are in milliseconds, as CountDownTimer takes them.
     */
    public TickTimer(long total, long interval, TickListener listener) {
        super(total, interval);
        this.listener = listener;
    }

    /**
     * With no listener set, ticks are dropped and the countdown still runs.
     */
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }

    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * A new listener takes effect from the next tick, even while the timer is running.
     */
    public void setListener(TickListener listener) {
        this.listener = listener;
    }
}
