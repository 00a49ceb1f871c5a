/*
 * Finds a city's index letter and searches cities, walking a list of CityWrap groups that each
 * carry a first character and their City list. The lookups scan every group in order and return on
 * the first match. Non-letter first characters are converted through SpellConverter before being
 * upper-cased.
 */
package com.lanveren.sfbmtravel.util;

import com.lanveren.sfbmtravel.bean.City;
import com.lanveren.sfbmtravel.bean.CityWrap;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CityHelper {
	/**
	 * Only the first character of str is used in both branches; for example "beijing" gives "B".
	 * str must be non-empty, since the non-letter path calls substring(0, 1).
	 */
	public static String firstLetter(String str, List<CityWrap> cities) {
		String firstStr;
		if (str.length() >= 2) {
			firstStr = str.substring(0, 1);
			if (isAlpha(firstStr)) {
				firstStr = firstStr.toUpperCase();
			} else {
				firstStr = SpellConverter.getInstance().getSpell(str.substring(0, 1)).substring(0, 1).toUpperCase();
			}
		} else {
			if (isAlpha(str)) {
				firstStr = str.toUpperCase();
			} else {
				firstStr = SpellConverter.getInstance().getSpell(str.substring(0, 1)).substring(0, 1).toUpperCase();
			}
		}
		return firstStr;
	}

	private static boolean isAlpha(String str) {
		// matches() needs the whole string to be one ASCII letter, so "ab" is false; this is why
		// callers pass a single character.
		Matcher matcher = Pattern.compile("[a-zA-Z]").matcher(str);
		return matcher.matches();
	}

	/**
	 * Exact, case-sensitive name match; returns the group's first character for the first hit, or
	 * "" when no city matches.
	 */
	public static String firstLetterByName(String cityName, List<CityWrap> cities) {
		String returnString = "";
		for (CityWrap wrap : cities) {
			for (City city : wrap.getCities()) {
				if (cityName.equals(city.getCityName())) {
					returnString = wrap.getFirstChar();
					return returnString;
				}
 			}
		}
		return returnString;
	}

	public static String firstLetterBySpell(String citySpell, List<CityWrap> cities) {
		String returnString = "";
		for (CityWrap wrap : cities) {
			for (City city : wrap.getCities()) {
				if (citySpell.equals(city.getCitySpell())) {
					returnString = wrap.getFirstChar();
					return returnString;
				}
			}
		}
		return returnString;
	}

	public static String firstLetterByShortSpell(String shortSpell, List<CityWrap> cities) {
		String returnString = "";
		for (CityWrap wrap : cities) {
			for (City city : wrap.getCities()) {
				if (shortSpell.equals(city.getCityShortSpell())) {
					returnString = wrap.getFirstChar();
					return returnString;
				}
			}
		}
		return returnString;
	}
	
	/**
	 * The else-if chain adds each city at most once. A city matches on its full short spell, the
	 * first character of its short spell, its full spell, its full name, or the first character of
	 * its name; keyword "b" picks every city whose short spell starts with "b". Short spell and
	 * name must be non-empty for substring(0, 1).
	 */
	public static List<City> searchCities(String keyword, List<CityWrap> cities) {
		List<City> result = new ArrayList<City>();
		for (CityWrap wrap : cities) {
			for (City c : wrap.getCities()) {
				if (keyword.equals(c.getCityShortSpell())
						|| keyword.equals(c.getCityShortSpell().substring(0, 1))) {
					result.add(c);
				} else if (keyword.equals(c.getCitySpell())) {
					result.add(c);
				} else if (keyword.equals(c.getCityName())
						|| keyword.equals(c.getCityName().substring(0, 1))) {
					result.add(c);
				}
			}
		}
		// An empty result gets one placeholder City with a no-data label, so callers always
		// receive at least one entry.
		if (result.size() == 0) {
			result.add(new City("没有数据", "", "", "", ""));
		}
		return result;
	}
}
