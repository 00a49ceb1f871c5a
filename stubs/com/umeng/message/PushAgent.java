// Stand-in for the Umeng push SDK (com.umeng.message), which no registry here serves. Own code
// written from the app's callers; a plain stand-in with no network: nothing arrives by itself,
// and a notification tap is delivered only through deliverNotificationClick.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** The app's handle on the push service: one per application (a process has one). */
public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    /**
     * Stand-in only: what the push service does when the user taps a notification. Hands the
     * message to the registered handler's {@code dealWithCustomAction}; without a handler the tap
     * is dropped.
     */
    public void deliverNotificationClick(UMessage msg) {
        UmengNotificationClickHandler handler = notificationClickHandler;
        if (handler != null) {
            handler.dealWithCustomAction(context, msg);
        }
    }
}
