package com.lanveren.sfbmtravel.callback;

/**
 * The order actions and the approval list. Each action carries the order ID and the user ID.
 */
public interface StringPairCallback {
	void agreeOrder(Object tag, String orderId, String userId);
	void disagreeOrder(Object tag, String orderId, String userId);
	void refundOrder(Object tag, String orderId, String userId);
	void changeOrder(Object tag, String orderId, String userId);
	void cancelOrder(Object tag, String orderId, String userId);
	void getApprovalList(Object tag, String userId);
}
