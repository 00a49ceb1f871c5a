/*
 * Orders Route-to-price map entries by ascending price. It is a raw Comparator, so each argument
 * is cast and must be such an entry with a non-null value.
 */
package com.lanveren.sfbmtravel.util;

import com.lanveren.sfbmtravel.bean.Route;

import java.util.Comparator;
import java.util.Map;

final class RoutePriceComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByPrice((Map.Entry<Route, Integer>) lhs, (Map.Entry<Route, Integer>) rhs);
    }

    public int compareByPrice(Map.Entry<Route, Integer> lhs, Map.Entry<Route, Integer> rhs) {
        return lhs.getValue().compareTo(rhs.getValue());
    }
}
