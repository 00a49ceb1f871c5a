package com.lanveren.sfbmtravel;

import android.content.Context;

import com.lanveren.sfbmtravel.bean.NotificationEvent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands a tapped push notification to the main screen as a sticky event, so it is delivered even
 * when MainTabActivity registers after the tap.
 */
class NotificationClickHandler extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        EventBus.getDefault().postSticky(new NotificationEvent(msg));
    }
}
