package com.lanveren.sfbmtravel.params;

import com.lanveren.sfbmtravel.bean.City;

/**
 * A city picked in the city list, for the departure or the arrival field.
 */
public class CitySelection {

    private final boolean isDepart;
    private final City city;

    public CitySelection(boolean isDepart, City city) {
        this.isDepart = isDepart;
        this.city = city;
    }

    /**
     * True when the departure city was picked, false for the arrival city.
     */
    public boolean isDepart() {
        return isDepart;
    }

    public City getCity() {
        return city;
    }
}
