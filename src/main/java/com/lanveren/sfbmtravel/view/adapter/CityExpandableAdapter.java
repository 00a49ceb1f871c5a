/*
 * Two-level list adapter for cities grouped under CityWrap headers. Each group row shows the
 * wrap's first-char label from city_item_head, and each child row shows one City name from
 * city_item. Data arrives only through setGroups, which replaces the list and tells the view to
 * redraw; until then groups is null and both count methods report zero, so the list renders empty.
 * The typed getters getGroupItem and getChildItem let callers read the model without casting the
 * Object returned by the framework methods.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.bean.City;
import com.lanveren.sfbmtravel.bean.CityWrap;

import java.util.List;

public class CityExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Null until setGroups is called; only the count methods check for null, and the list requests
     * positions below those counts.
     */
    private List<CityWrap> groups;

    private LayoutInflater inflater;

    public CityExpandableAdapter(Context context) {

        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {

        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        return groups == null ? 0 : groups.get(groupPosition).getCities().size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        return getGroupItem(groupPosition);
    }

    public CityWrap getGroupItem(int groupPosition) {

        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return getChildItem(groupPosition, childPosition);
    }

    public City getChildItem(int groupPosition, int childPosition) {

        return groups.get(groupPosition).getCities().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {

        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        return 0;
    }

    /**
     * Returning false tells the list it cannot tie expansion or selection state to ids, which
     * matches getGroupId and getChildId returning 0 for every row.
     */
    @Override
    public boolean hasStableIds() {

        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        CityGroupViewHolder holder;

        // Reuse the header holder when a recycled view is passed in; otherwise inflate
        // city_item_head and cache its TextView on the tag.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.city_item_head, parent, false);

            holder = new CityGroupViewHolder();

            holder.nameView = convertView.findViewById(R.id.city);

            convertView.setTag(holder);

        } else {

            holder = (CityGroupViewHolder) convertView.getTag();
        }

        holder.nameView.setText(groups.get(groupPosition).getFirstChar());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        CityChildViewHolder holder;

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.city_item, parent, false);

            holder = new CityChildViewHolder();

            holder.nameView = convertView.findViewById(R.id.city);

            convertView.setTag(holder);

        } else {

            holder = (CityChildViewHolder) convertView.getTag();
        }

        holder.nameView.setText(groups.get(groupPosition)
                .getCities().get(childPosition).getCityName());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }

    /**
     * Stores the list reference as given and calls notifyDataSetChanged, so the expandable list
     * re-queries counts and rebuilds its visible rows.
     */
    public void setGroups(List<CityWrap> groups) {

        this.groups = groups;

        notifyDataSetChanged();
    }

    public List<CityWrap> getGroups() {

        return groups;
    }

    private static final class CityGroupViewHolder {

        // 头标签
        public TextView nameView;
    }

    private static final class CityChildViewHolder {

        // 城市名
        public TextView nameView;
    }
}
