/*
 * Orders the routes of a flight by departure time or by adult price. Each order takes two calls:
 * first build a Route-to-value map, then pass that map to the matching sort method. Each route's
 * value comes from its first segment's flight, looked up in the flight's map by flight key.
 */
package com.lanveren.sfbmtravel.util;

import com.lanveren.sfbmtravel.bean.Cabin;
import com.lanveren.sfbmtravel.bean.Flight;
import com.lanveren.sfbmtravel.bean.FlightInfo;
import com.lanveren.sfbmtravel.bean.Route;
import com.lanveren.sfbmtravel.bean.Segment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightSorter {

   /**
    * Every route needs at least one segment, and each first segment's key must map to a
    * FlightInfo, or get(0) or the lookup fails. The map is keyed by Route, so it relies on Route's
    * equals and hashCode.
    */
   public static Map<Route, Long> routeDepartTimes(Flight flight) {
       Map<Route, Long> departTimes = new HashMap<Route, Long>();

       for (int i = 0; i < flight.getRoutes().size(); ++i) {
           Route route = flight.getRoutes().get(i);
           Segment firstSegment = route.getSegments().get(0);

           FlightInfo firstFlight = flight.getFlights().get(firstSegment.getFlightKey());
           long departTime = firstFlight.getDepartTime();
           departTimes.put(route, departTime);
       }

       return departTimes;
   }

    public static List<Route> sortRoutesByDepart(Map<Route, Long> departTimes) {
        List<Route> routeList = new ArrayList<Route>();
        List<Map.Entry<Route, Long>> list = new ArrayList<Map.Entry<Route, Long>>(departTimes.entrySet());
        // Ascending order: times {A: 900, B: 700} give [B, A]. Ties keep HashMap iteration order,
        // which is not fixed.
        Collections.sort(list, new RouteTimeComparator());

        for (Map.Entry<Route, Long> entry : list) {
            routeList.add(entry.getKey());
        }

        return routeList;
    }

    public static Map<Route, Integer> routeAdultPrices(Flight flight) {
        Map<Route, Integer> adultPrices = new HashMap<Route, Integer>();

        for (int i = 0; i < flight.getRoutes().size(); ++i) {
            Route route = flight.getRoutes().get(i);
            Segment firstSegment = route.getSegments().get(0);

            FlightInfo firstFlight = flight.getFlights().get(firstSegment.getFlightKey());
            // Price is taken from the first cabin only, so that flight must have at least one
            // cabin.
            Cabin firstCabin = firstFlight.getCabins().get(0);
            int adultPrice = firstCabin.getAdultPrice();

            adultPrices.put(route, adultPrice);
        }

        return adultPrices;
    }

    /**
     * Ascending adult price, cheapest route first; ties come out in HashMap iteration order.
     */
    public static List<Route> sortRoutesByPrice(Map<Route, Integer> adultPrices) {
        List<Route> routeList = new ArrayList<Route>();
        List<Map.Entry<Route, Integer>> list = new ArrayList<Map.Entry<Route, Integer>>(adultPrices.entrySet());
        Collections.sort(list, new RoutePriceComparator());

        for (Map.Entry<Route, Integer> entry : list) {
            routeList.add(entry.getKey());
        }

        return routeList;
    }
}
