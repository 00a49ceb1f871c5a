// Stand-in for the Umeng push SDK (com.umeng.message), which no registry here serves. Own code
// written from the app's callers; a plain stand-in with no network.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Told when the user taps a push notification; see {@link PushAgent#setNotificationClickHandler}. */
public abstract class UmengNotificationClickHandler {

    /** A tapped notification whose action is custom; does nothing unless overridden. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
