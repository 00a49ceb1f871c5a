package com.lanveren.sfbmtravel.params;

/**
 * Posted after a passenger is added, edited or deleted; the passenger list reloads on it.
 */
public class RefreshPassengerListEvent {
}
