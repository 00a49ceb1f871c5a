package com.lanveren.sfbmtravel.params;

/**
 * Posted when the outbound cabin of a round trip is chosen, so the result screen lists return
 * flights next.
 */
public class QueryReturnEvent {
}
