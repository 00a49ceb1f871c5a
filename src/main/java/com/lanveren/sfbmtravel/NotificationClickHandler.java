package com.lanveren.sfbmtravel;

import android.content.Context;
import android.content.Intent;

import com.lanveren.sfbmtravel.bean.NotificationEvent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts the app as its launcher does on a tapped push notification, and hands the notification
 * to the main screen as a sticky event, so it is delivered even when MainTabActivity registers
 * after the tap.
 */
class NotificationClickHandler extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
        EventBus.getDefault().postSticky(new NotificationEvent(msg));
    }
}
