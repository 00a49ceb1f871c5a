/*
 * Gson TypeToken for List<City>; HistoryCache parses saved history with it.
 */
package com.lanveren.sfbmtravel.util;

import com.google.gson.reflect.TypeToken;
import com.lanveren.sfbmtravel.bean.City;

import java.util.List;

final class CityListTypeToken extends TypeToken<List<City>> {};
