/*
 * List adapter for passengers already chosen, each row showing name and card number with a delete
 * icon. Tapping the icon runs a SelectedPassengerClickListener that removes that passenger from
 * this adapter's own list, refreshes the rows and calls OnDeleteListener. The adapter holds the
 * caller's list reference, so removals are seen by whoever passed the list in.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.bean.Passenger;

import java.util.List;

public class SelectedPassengerAdapter extends BaseAdapter {

    /**
     * Package-private so SelectedPassengerClickListener can remove from it; null until
     * setPassengers is called.
     */
    List<Passenger> passengers;

    private LayoutInflater inflater;

    OnDeleteListener listener;

    public SelectedPassengerAdapter(Context context, OnDeleteListener listener) {

        inflater = LayoutInflater.from(context);

        this.listener = listener;
    }

    @Override
    public int getCount() {

        return passengers == null ? 0 : passengers.size();
    }

    @Override
    public Object getItem(int i) {

        return getPassenger(i);
    }

    public Passenger getPassenger(int i) {

        return passengers.get(i);
    }

    @Override
    public long getItemId(int i) {

        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.selecected_passsengers_item, viewGroup, false);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        Passenger passenger = passengers.get(i);

        holder.passengerName.setText(passenger.getName());

        holder.IDNum.setText(passenger.getCardNo());

        // A new listener is set on every bind, so a recycled row's delete icon carries the
        // position it now shows, not the one it was first created for.
        holder.delete.setOnClickListener(new SelectedPassengerClickListener(this, i));

        return convertView;
    }

    public void setPassengers(List<Passenger> passengers) {

        this.passengers = passengers;

        notifyDataSetChanged();
    }

    class ViewHolder {

        @Bind(R.id.name)
        TextView passengerName;

        @Bind(R.id.address)
        TextView IDNum;

        @Bind(R.id.select)
        ImageView delete;

        public ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with no arguments after a passenger has been removed and the rows refreshed.
     */
    public interface OnDeleteListener {

        void onPassengerDeleted();
    }
}
