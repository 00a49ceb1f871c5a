package com.lanveren.sfbmtravel.params;

/**
 * Posted after an order was approved or rejected; the approval list reloads on it.
 */
public class RefreshApprovalListEvent {
}
