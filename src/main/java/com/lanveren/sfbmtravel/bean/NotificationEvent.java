package com.lanveren.sfbmtravel.bean;

import com.umeng.message.entity.UMessage;

/**
 * Posted sticky on the EventBus when a push notification is tapped, carrying its message.
 */
public class NotificationEvent {

	private final UMessage uMessage;

	public NotificationEvent(UMessage uMessage) {
		this.uMessage = uMessage;
	}

	public UMessage getuMessage() {
		return uMessage;
	}
}
