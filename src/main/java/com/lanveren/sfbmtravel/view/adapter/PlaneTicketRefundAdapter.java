/*
 * List adapter for a refund screen's ticket rows, one per PlaneTicket, showing card type, name,
 * card number and passenger type in plane_ticket_refund_info_item. The caller supplies the list
 * through setTickets, which also refreshes the view. Card type and passenger type codes are turned
 * into display names through CommonUtils before they are shown.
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
import com.lanveren.sfbmtravel.bean.PlaneTicket;
import com.lanveren.sfbmtravel.util.CommonUtils;

import java.util.List;

public class PlaneTicketRefundAdapter extends BaseAdapter{

    private List<PlaneTicket> tickets;

    private LayoutInflater inflater;

    public PlaneTicketRefundAdapter(Context context) {

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return tickets == null ? 0 : tickets.size();
    }

    @Override
    public Object getItem(int i) {

        return null;
    }

    @Override
    public long getItemId(int i) {

        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;

        // Inflate and bind through ButterKnife only for a new row; a recycled row carries its
        // ViewHolder on the tag, so the four views are looked up once per row view.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.plane_ticket_refund_info_item, viewGroup, false);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        PlaneTicket ticket = tickets.get(i);

        // Every field is rewritten on each call, because a recycled row still shows the previous
        // ticket's text.
        holder.IDType.setText(CommonUtils.getCardTypeName(ticket.getCardType()));

        holder.passengerName.setText(ticket.getName());

        holder.IDNum.setText(ticket.getCardNo());

        holder.passengerType.setText(CommonUtils.getPassengerTypeName(ticket.getType()));

        return convertView;
    }

    /**
     * The tickets list stays null until this is called, and getCount returns 0 in the meantime.
     */
    public void setTickets(List<PlaneTicket> tickets) {

        this.tickets = tickets;

        notifyDataSetChanged();
    }

    class ViewHolder {

        @Bind(R.id.ID_type)
        TextView IDType;

        @Bind(R.id.name)
        TextView passengerName;

        @Bind(R.id.ID_num)
        TextView IDNum;

        @Bind(R.id.passenger_type)
        TextView passengerType;

        public ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
