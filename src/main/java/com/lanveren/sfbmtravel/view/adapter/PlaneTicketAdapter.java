/*
 * Supplies flight-ticket list rows by inflating the ticket_detail_item layout and storing a
 * ViewHolder in each new row's tag. getView either builds a row and holder together or reuses a
 * recycled row and reads its holder back.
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
import com.lanveren.sfbmtravel.bean.Cabin;
import com.lanveren.sfbmtravel.bean.FlightInfo;

import java.util.List;

public class PlaneTicketAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    public PlaneTicketAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return 0;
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
        if (convertView == null){
            // With attachToRoot false, the row gets its layout params from parent, but the list
            // attaches the returned view itself.
            convertView = inflater.inflate(R.layout.ticket_detail_item,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view was created in the branch above, so its tag holds a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    public void setData(List<FlightInfo> flightInfos,Cabin cabin){

    }

    class ViewHolder{
        @Bind(R.id.change_city) TextView changeCity;
        @Bind(R.id.stop_time) TextView stopTime;
        @Bind(R.id.fly_time) TextView flyTime;
        @Bind(R.id.depart_time) TextView departTime;
        @Bind(R.id.arrive_time) TextView arriveTime;
        @Bind(R.id.depart_airport) TextView departAirport;
        @Bind(R.id.arrive_airport) TextView arriveAirport;

        public ViewHolder(View itemView){
            ButterKnife.bind(this,itemView);
        }
    }
}
