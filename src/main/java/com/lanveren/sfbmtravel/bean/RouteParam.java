/*
 * Collects route query values through setters only. With no getters and no Gson annotations, the
 * field names themselves become the keys if Gson serializes it, and nothing checks that the date
 * or codes are well formed.
 */
package com.lanveren.sfbmtravel.bean;

import java.util.List;

public class RouteParam {

    private String departCityCode;

    public void setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
    }

    private String arriveCityCode;

    public void setArriveCityCode(String arriveCityCode) {
        this.arriveCityCode = arriveCityCode;
    }

    private String departDate;

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    private String routeKey;

    public void setRouteKey(String routeKey) {
        this.routeKey = routeKey;
    }

    private List<FlightInfo> segments;

    public void setSegments(List<FlightInfo> segments) {
        this.segments = segments;
    }
}
