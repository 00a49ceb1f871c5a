/*
 * Adapter for hot cities: setCities swaps in the list and refreshes, and each item shows one City
 * name in hot_city_item.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.bean.City;

import java.util.List;

public class HotCityAdapter extends BaseAdapter {

    private List<City> cities;

    private LayoutInflater inflater;

    public HotCityAdapter(Context context) {

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        // Returns zero until setCities has supplied a list, so the view shows nothing instead of
        // reading a null list.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int i) {

        return getCity(i);
    }

    public City getCity(int i) {

        return cities.get(i);
    }

    @Override
    public long getItemId(int i) {

        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        // Inflates a fresh view on every call and does not use convertView, so no holder or tag is
        // kept; each call does a full inflate and lookup.
        View itemView = inflater.inflate(R.layout.hot_city_item, viewGroup, false);

        ((TextView) itemView.findViewById(R.id.hot_city)).setText(cities.get(i).getCityName());

        return itemView;
    }

    public void setCities(List<City> cities) {

        this.cities = cities;

        notifyDataSetChanged();
    }
}
