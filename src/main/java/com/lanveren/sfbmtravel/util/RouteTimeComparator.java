/*
 * Orders Route-to-time map entries by ascending time. It is a raw Comparator, so each argument is
 * cast and must be such an entry with a non-null value.
 */
package com.lanveren.sfbmtravel.util;

import com.lanveren.sfbmtravel.bean.Route;

import java.util.Comparator;
import java.util.Map;

final class RouteTimeComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByTime((Map.Entry<Route, Long>) lhs, (Map.Entry<Route, Long>) rhs);
    }

    public int compareByTime(Map.Entry<Route, Long> lhs, Map.Entry<Route, Long> rhs) {
        return lhs.getValue().compareTo(rhs.getValue());
    }
};
