/*
 * Shows the splash layout in a window prepared by CommonUtils.initWindow. It then starts a
 * TickTimer with arguments of 2000 ms and 1000 ms, whose callback receives this activity.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.TickTimer;

public class SplashActivity extends AppCompatActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtils.initWindow(this);

        setContentView(R.layout.activity_splash);

        new TickTimer(2000L, 1000L, new SplashTimerCallback(this)).start();
    }
}
