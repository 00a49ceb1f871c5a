package com.lanveren.sfbmtravel.params;

/**
 * Posted once an order has been submitted. It carries nothing.
 */
public class EmptyParamsC {
}
