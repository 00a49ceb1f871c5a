/*
 * Shows passengers read-only in a list, with card type, name, card number and passenger type each
 * in its own view. Rows are reused through a holder kept in the view's tag, and no listeners are
 * attached. setPassengers replaces the list and refreshes.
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
import com.lanveren.sfbmtravel.bean.Passenger;
import com.lanveren.sfbmtravel.util.CommonUtils;

import java.util.List;

public class PlanePassengerInfoAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Passenger> passengers;

    public PlanePassengerInfoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return (passengers == null) ? 0 : passengers.size();
    }

    @Override
    public Object getItem(int i) {
        // Always null, so callers cannot get a passenger back through getItem.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        View rootView = convertView;
        // A null convertView means a fresh row, which is inflated and tagged with its holder.
        // Otherwise the tagged holder is reused.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.plane_passenger_info_item, viewGroup, false);
            viewHolder = new ViewHolder(rootView);
            rootView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rootView.getTag();
        }

        Passenger passenger = passengers.get(position);

        // The card type name and the card number go into separate views, unlike the combined
        // "type:number" text in PlanePassengerAdapter.
        viewHolder.IDType.setText(CommonUtils.getCardTypeName(passenger.getCardType()));
        viewHolder.passengerName.setText(passenger.getName());
        viewHolder.IDNum.setText(passenger.getCardNo());
        viewHolder.passengerType.setText(CommonUtils.getPassengerTypeName(passenger.getType()));

        return rootView;
    }

    public void setPassengers(List<Passenger> passengers) {
        // Kept by reference. Null makes getCount return 0.
        this.passengers = passengers;
        notifyDataSetChanged();
    }

    /**
     * Fields are bound by ButterKnife from the row view given to the constructor.
     */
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
