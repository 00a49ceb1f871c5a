/*
 * When run, it posts the wrapped task to the handler, so the task executes on the handler's
 * thread.
 */
package com.lanveren.sfbmtravel.util;

import android.os.Handler;

final class HandlerRunnable implements Runnable {
	final Handler handler;
	final Runnable task;

	HandlerRunnable(Handler handler, Runnable task) {
		this.handler = handler;
		this.task = task;
	}

	@Override
	public void run() {
		handler.post(task);
	}
}
