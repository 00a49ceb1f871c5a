/*
 * Drives the forgotten-password flow: sendSmsCode and resetPassword each sign a TreeMap of
 * parameters and hand it to the UserApi with their callback. After a successful send,
 * SendCodeCallback sets the static lastSendTime and starts a 60-second TickTimer with one-second
 * ticks, which CountdownListener forwards to the listener given here. Because lastSendTime is
 * static, a presenter built within 60 seconds of a send resumes the countdown with the time left.
 */
package com.lanveren.sfbmtravel.presenter;

import com.android.volley.RequestQueue;
import com.lanveren.sfbmtravel.api.UserApi;
import com.lanveren.sfbmtravel.api.service.LoginApi;
import com.lanveren.sfbmtravel.callback.StringCallback;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.TickTimer;
import com.lanveren.sfbmtravel.view.callback.ForgetPasswordView;

import java.util.TreeMap;

public class SmsCodePresenter implements StringCallback {

    /**
     * 0 means no successful send has been recorded in this process.
     */
    static long lastSendTime;
    ForgetPasswordView view;
    private RequestQueue requestQueue;
    private TickTimer timer;
    TickTimer.TickListener countDownListener;
    private LoginApi apiService;
    private final long COUNTDOWN_MILLIS = 60000L;

    public SmsCodePresenter(ForgetPasswordView view, TickTimer.TickListener listener,
                            RequestQueue requestQueue) {
        this.view = view;
        this.requestQueue = requestQueue;
        this.apiService = new UserApi();
        this.countDownListener = listener;
        // Called after countDownListener is set, so a resumed countdown's ticks reach it.
        restoreCountdown();
    }

    @Override
    public void sendSmsCode(Object tag, String mobile) {
        TreeMap<String, String> data = new TreeMap<>();
        data.put("mobile", mobile);
        data = CommonUtils.sign(data);
        apiService.sendSmsCode(tag, data,
                new SendCodeCallback(this),
                requestQueue);
    }

    @Override
    public void resetPassword(Object tag, String mobile, String code, String password) {
        TreeMap<String, String> data = new TreeMap<>();
        data.put("mobile", mobile);
        data.put("code", code);
        data.put("password", password);
        data = CommonUtils.sign(data);
        apiService.resetPassword(tag, data,
                new ResetPasswordCallback(this),
                requestQueue);
    }

    /**
     * Cancelling first keeps one timer per presenter. Without it, two timers would tick the
     * listener at once.
     */
    final void startCountdown(long countdownTime) {
        if (timer != null)
            timer.cancel();
        timer = new TickTimer(countdownTime, 1000L, new CountdownListener(this));
        timer.start();
    }

    /**
     * Leaves lastSendTime as it is, so a later presenter may still resume the countdown.
     */
    public void cancelCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // resumes a countdown still running from an earlier send
    private void restoreCountdown() {
        // For example, a send 20000 ms ago gives a 40000 ms countdown. At 60000 ms or more,
        // nothing starts.
        if (lastSendTime != 0L && System.currentTimeMillis() - lastSendTime < COUNTDOWN_MILLIS) {
            startCountdown(COUNTDOWN_MILLIS - (System.currentTimeMillis() - lastSendTime));
        }
    }
}
