package com.lanveren.sfbmtravel;

import android.app.Application;

import com.lanveren.sfbmtravel.bean.Flight;
import com.lanveren.sfbmtravel.util.PrefsHelper;
import com.umeng.message.PushAgent;

/**
 * Holds the app-wide preferences helper and the flights chosen while booking, and registers the
 * push notification-click handler.
 */
public class SfbmTravelApplication extends Application {

    public static PrefsHelper prefsHelper;

    /**
     * The outbound and return flight results the cabins were chosen from; null until chosen.
     */
    public static Flight departFlight, returnFlight;

    /**
     * The cabin positions chosen for the outbound and return legs.
     */
    public static int departCabinPosition, returnCabinPosition;

    @Override
    public void onCreate() {
        super.onCreate();
        prefsHelper = new PrefsHelper(this);
        PushAgent.getInstance(this).setNotificationClickHandler(new NotificationClickHandler());
    }
}
