/*
 * Adapts a list of passengers to rows that show a selection check box, the name, the card type and
 * number, and the passenger type. Rows are reused through a holder stored in each view's tag. The
 * edit view in each row gets a click listener with this adapter and the row's passenger.
 * getPassengers returns the same list given to setPassengers, so the check boxes mirror each
 * Passenger's selected flag rather than holding state of their own.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.bean.Passenger;
import com.lanveren.sfbmtravel.util.CommonUtils;

import java.util.List;

public class PlanePassengerAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    private List<Passenger> passengers;

    public PlanePassengerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return (passengers == null) ? 0 : passengers.size();
    }

    @Override
    public Object getItem(int i) {
        return getPassenger(i);
    }

    /**
     * There is no null or range check. setPassengers must have been called and the position must
     * be below getCount.
     */
    public Passenger getPassenger(int position) {
        return passengers.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        View rootView = convertView;
        // A null convertView means a new row, which is inflated and tagged with its holder. A
        // reused row takes the holder from its tag, which holds only because every row comes from
        // this branch.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.plane_panssenger_item, parent, false);
            viewHolder = new ViewHolder(rootView);
            rootView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rootView.getTag();
        }

        Passenger passenger = passengers.get(position);

        // Both states are set explicitly so a recycled row never keeps the previous passenger's
        // tick.
        if (passenger.isSelected()) {
            viewHolder.passengerSelect.setChecked(true);
        } else {
            viewHolder.passengerSelect.setChecked(false);
        }
        viewHolder.passengerName.setText(passenger.getName());
        // Shown as the card type name, a colon, then the card number in one view.
        viewHolder.IDNum.setText(CommonUtils.getCardTypeName(passenger.getCardType()) + ":" + passenger.getCardNo());
        viewHolder.passengerType.setText(CommonUtils.getPassengerTypeName(passenger.getType()));
        // The listener is replaced on each call, so the edit view always refers to the passenger
        // now shown.
        viewHolder.edit.setOnClickListener(new PlanePassengerClickListener(this, passenger));
        return rootView;
    }

    public void setPassengers(List<Passenger> passengers) {
        // Kept by reference and refreshed at once. Passing null empties the list.
        this.passengers = passengers;
        notifyDataSetChanged();
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    class ViewHolder {
        @Bind(R.id.passenger_select)
        CheckBox passengerSelect;
        @Bind(R.id.name)
        TextView passengerName;
        @Bind(R.id.address)
        TextView IDNum;
        @Bind(R.id.edit)
        TextView edit;
        @Bind(R.id.passenger_type)
        TextView passengerType;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
