/*
 * Shows one row per segment of a plane order, each with departure and arrival airport, date and
 * time, flight number, and a line giving airline, cabin class and flight duration. setSegments
 * swaps in the list and redraws. getView reads fields from the segment and formats times through
 * the shared utility class.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.bean.PlaneOrderDetailSegment;
import com.lanveren.sfbmtravel.util.CommonUtils;

import java.util.List;

/**
 * 航段信息适配器
 *
 */
public class FlightAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<PlaneOrderDetailSegment> segments;

    public FlightAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list, whether before setSegments or after passing null, gives an empty view
        // instead of an error.
        return segments == null ? 0 : segments.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows are inflated and bound; recycled rows get their holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.flight_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PlaneOrderDetailSegment segment = segments.get(position);
        // Airport name and terminal are joined with no separator, so a terminal value T2 follows
        // the name directly.
        holder.arrAirportName.setText(String.format("%s%s", segment.getArriveAirport(), segment.getArriveTerm()));
        holder.arrDate.setText(CommonUtils.formatDate(segment.getArriveTime()));
        holder.arrTime.setText(CommonUtils.formatTime(segment.getArriveTime()));
        // Duration is the arrival time minus the departure time, in whatever unit both getters
        // use, passed to formatDuration.
        holder.carrierName.setText(String.format("%s %s %s", segment.getAirline(), segment.getCabinClassName(), CommonUtils.formatDuration(segment.getArriveTime()-segment.getDepartTime())));
        holder.depAirportName.setText(String.format("%s%s", segment.getDepartAirport(), segment.getDepartTerm()));
        holder.depDate.setText(CommonUtils.formatDate(segment.getDepartTime()));
        holder.depTime.setText(CommonUtils.formatTime(segment.getDepartTime()));
        holder.flightNumber.setText(segment.getFlightNo());
        return convertView;
    }

    /**
     * Stores the caller's list itself and redraws; later edits to that list need another
     * notifyDataSetChanged to appear.
     */
    public void setSegments(List<PlaneOrderDetailSegment> segments) {
        this.segments = segments;
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        @Bind(R.id.arrAirportName)
        TextView arrAirportName;
        @Bind(R.id.arrDate)
        TextView arrDate;
        @Bind(R.id.arrTime)
        TextView arrTime;
        @Bind(R.id.carrierName)
        TextView carrierName;
        @Bind(R.id.depAirportName)
        TextView depAirportName;
        @Bind(R.id.depDate)
        TextView depDate;
        @Bind(R.id.depTime)
        TextView depTime;
        @Bind(R.id.flightNumber)
        TextView flightNumber;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
