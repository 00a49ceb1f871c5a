/*
 * Lists plane tickets with one row per ticket, showing passenger name, card type and number,
 * passenger type, flight number, and departure and arrival details. Each row mixes two sources.
 * Times, terminals, cabin class and duration come from the ticket, while airport names and airline
 * come from the segment the ticket points to. setTickets replaces the list and redraws.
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
import com.lanveren.sfbmtravel.bean.PlaneTicket;
import com.lanveren.sfbmtravel.util.CommonUtils;

import java.util.List;

/**
 * 退改票适配器
 *
 */
public class PlaneEndorseTicketAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<PlaneTicket> tickets;

    public PlaneEndorseTicketAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null ticket list yields no rows, so the adapter can be attached before any data
        // arrives.
        return tickets == null ? 0 : tickets.size();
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
        // New rows are inflated and get a holder stored in their tag; recycled rows reuse that
        // holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.plane_endrose_info_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PlaneTicket ticket = tickets.get(position);
        // Every ticket must carry a segment, because a null one throws on the first airport lookup
        // below.
        PlaneOrderDetailSegment planeOrderDetailSegment = ticket.getPlaneOrderDetailSegment();
        holder.departTime.setText(CommonUtils.formatTime(ticket.getDepartTime()));
        holder.arriveTime.setText(CommonUtils.formatTime(ticket.getArriveTime()));
        // The airport name from the segment and the terminal from the ticket are joined with no
        // separator.
        holder.departAirport.setText(String.format("%s%s", planeOrderDetailSegment.getDepartAirport(), ticket.getDepartTerm()));
        holder.arriveAirport.setText(String.format("%s%s", planeOrderDetailSegment.getArriveAirport(), ticket.getArriveTerm()));
        // Unlike the flight row, the duration here comes from the ticket's own value instead of
        // being computed as arrival minus departure.
        holder.briefInfo.setText(String.format("%s %s %s", planeOrderDetailSegment.getAirline(), ticket.getCabinClassName(), CommonUtils.formatDuration(ticket.getDuration())));
        // Card type and passenger type codes are turned into display names by the shared utility
        // class.
        holder.IDType.setText(CommonUtils.getCardTypeName(ticket.getCardType()));
        holder.passengerName.setText(ticket.getName());
        holder.IDNum.setText(ticket.getCardNo());
        holder.passengerType.setText(CommonUtils.getPassengerTypeName(ticket.getType()));
        holder.departDate.setText(CommonUtils.formatDate(ticket.getDepartTime()));
        holder.arriveDate.setText(CommonUtils.formatDate(ticket.getArriveTime()));
        holder.flightNo.setText(ticket.getFlightNo());
        return convertView;
    }

    /**
     * Keeps the caller's list and redraws; later edits to it appear only after another
     * notifyDataSetChanged.
     */
    public void setTickets(List<PlaneTicket> tickets) {
        this.tickets = tickets;
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        @Bind(R.id.depart_time)
        TextView departTime;
        @Bind(R.id.arrive_time)
        TextView arriveTime;
        @Bind(R.id.depart_airport)
        TextView departAirport;
        @Bind(R.id.arrive_airport)
        TextView arriveAirport;
        @Bind(R.id.brief_info)
        TextView briefInfo;
        @Bind(R.id.depart_date)
        TextView departDate;
        @Bind(R.id.arrive_date)
        TextView arriveDate;
        @Bind(R.id.ID_type)
        TextView IDType;
        @Bind(R.id.name)
        TextView passengerName;
        @Bind(R.id.ID_num)
        TextView IDNum;
        @Bind(R.id.passenger_type)
        TextView passengerType;
        @Bind(R.id.flight_no)
        TextView flightNo;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
