/*
 * Flat list adapter that shows each City from a caller-supplied list as one row of the city_item
 * layout, reusing recycled rows through a holder stored on the view tag.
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

public class CityAdapter extends BaseAdapter{

    /**
     * Must be non-null, because getCount and getView read it directly; the adapter keeps the
     * caller's list reference rather than copying it.
     */
    List<City> cities;

    Context context;

    public CityAdapter(List<City> cities,Context context) {

        this.cities = cities;

        this.context = context;
    }

    @Override
    public int getCount() {

        return cities.size();
    }

    @Override
    public Object getItem(int position) {

        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CityViewHolder holder;

        // A null convertView means there is no recycled row, so inflate one and cache its TextView
        // in a holder on the tag; otherwise reuse that holder, so findViewById runs once per row
        // view.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.city_item, parent, false);

            holder = new CityViewHolder();

            holder.nameView = convertView.findViewById(R.id.city);

            convertView.setTag(holder);

        } else {

            holder = (CityViewHolder) convertView.getTag();
        }
        holder.nameView.setText(cities.get(position).getCityName());

        return convertView;
    }


    class CityViewHolder {
        // 城市名
        public TextView nameView;
    }

}
