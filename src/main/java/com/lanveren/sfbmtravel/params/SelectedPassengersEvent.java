package com.lanveren.sfbmtravel.params;

import com.lanveren.sfbmtravel.bean.Passenger;

import java.util.List;

/**
 * Carries the passengers picked in the passenger list back to the order form.
 */
public class SelectedPassengersEvent {

    private final List<Passenger> passengers;

    public SelectedPassengersEvent(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    /**
     * The list given to the constructor, not a copy.
     */
    public List<Passenger> getPassengers() {
        return passengers;
    }
}
