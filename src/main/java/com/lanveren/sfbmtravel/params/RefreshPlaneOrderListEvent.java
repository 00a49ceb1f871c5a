package com.lanveren.sfbmtravel.params;

/**
 * Posted after the user cancelled, refunded or changed an order; the order list reloads on it.
 */
public class RefreshPlaneOrderListEvent {
}
