/*
 * Keeps a most-recent-first list of picked cities as JSON under one preferences key. addHistory
 * loads the list, drops any city with the same name, puts the new city at the front and saves.
 * Loading trims the list to three entries.
 */
package com.lanveren.sfbmtravel.util;

import com.google.gson.Gson;
import com.lanveren.sfbmtravel.SfbmTravelApplication;
import com.lanveren.sfbmtravel.bean.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryCache {
    private static String historyKey = "History";

    /**
     *
     * @param city to be added to the history list
     */
    public static void addHistory(City city) {
      List<City> history = loadHistory();
      history = removeExisting(history, city);

      // put the city at the front of the list
      Collections.reverse(history);
      // Reversing, appending and reversing again puts the city at index 0: [A, B] becomes [B, A],
      // then [B, A, C], then [C, A, B].
      history.add(city);
      Collections.reverse(history);

      saveHistory(history);
    }

    public static List<City> loadHistory() {
       // A missing key returns "", for which Gson gives null; that case becomes an empty list.
       String text = SfbmTravelApplication.prefsHelper.getString(historyKey);
       Gson gson = new Gson();
       List<City> history = gson.fromJson(text, new CityListTypeToken().getType());
       if (history == null) {
           history = new ArrayList<City>();
       } else if (history.size() > 3) {
           // subList is a view of the parsed list, and addHistory can add to it, so four cities
           // may be saved; the next load keeps the newest three.
           history = history.subList(0, 3);
       }
       return history;
    }

    public static void saveHistory(List<City> history) {
        Gson gson = new Gson();
        String historyText = gson.toJson(history);
        SfbmTravelApplication.prefsHelper.putString(historyKey, historyText);
        SfbmTravelApplication.prefsHelper.commit();
    }

    /**
     * Matches by city name only, removes the first match from the given list itself, and returns
     * that same list.
     */
    public static List<City> removeExisting(List<City> history, City cityToAdd) {
        City found = null;
        for (City city : history) {
            if (city.getCityName().equals(cityToAdd.getCityName())) {
                found = city;
                break;
            }
        }
        if (found != null) {
           history.remove(found);
        }
        return history;
    }
}
