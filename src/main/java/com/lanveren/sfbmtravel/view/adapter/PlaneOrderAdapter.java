/*
 * Lists plane orders in a RecyclerView, one row per PlaneOrderSegment from the list given to
 * setOrders. onCreateViewHolder inflates plane_order_item and onBindViewHolder fills it through
 * bindOrder. Each row also gets a click listener holding this adapter and that row's order.
 * approvalMode is set once at construction and kept in a package-visible field.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.bean.PlaneOrderSegment;
import com.lanveren.sfbmtravel.util.CommonUtils;

import java.util.List;

/**
 * One row per order. The list is kept by reference, so changes made to it elsewhere appear
 * only after setOrders or a notify call.
 */
public class PlaneOrderAdapter extends RecyclerView.Adapter {

    Context context;
    boolean approvalMode;
    private LayoutInflater inflater;
    /**
     * Null until setOrders is called. getItemCount reports 0 then, so bindOrder is never reached
     * without data.
     */
    private List<PlaneOrderSegment> orders;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindOrder((PlaneOrderAdapterViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderHolder(parent, viewType);
    }

    public PlaneOrderAdapter(Context context, boolean approvalMode) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.approvalMode = approvalMode;
    }

    public PlaneOrderAdapterViewHolder createOrderHolder(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.plane_order_item, parent, false);
        return new PlaneOrderAdapterViewHolder(rootView);
    }

    /**
     * Departure and creation times both go through formatDate. Price goes through formatPrice,
     * while cities and status are shown as the order provides them.
     */
    public void bindOrder(PlaneOrderAdapterViewHolder holder, int position) {
        PlaneOrderSegment order = orders.get(position);
        holder.departDate.setText(CommonUtils.formatDate(order.getDepartTime()));
        holder.price.setText(CommonUtils.formatPrice(order.getOrderPrice()));
        holder.departCity.setText(order.getDepartCity());
        holder.arriveCity.setText(order.getArriveCity());
        // The creation date is prefixed with "下单时间:" and placed in the view bound as createDate.
        holder.createDate.setText("下单时间:" + CommonUtils.formatDate(order.getCtime()));
        // getIsRound's value is passed straight in as the image level, so the drawable chooses its
        // look from that number.
        holder.singleOrRound.setImageLevel(order.getIsRound());
        holder.status.setText(order.getStatus());
        // A fresh listener on every bind keeps recycled rows tied to their current order.
        holder.getItemView().setOnClickListener(new PlaneOrderClickListener(this, order));

    }

    @Override
    public int getItemCount() {
        return (orders == null) ? 0 : orders.size();
    }

    public void setOrders(List<PlaneOrderSegment> orders) {
        // Passing null empties the list, since getItemCount then returns 0.
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * Fields are bound by ButterKnife in the constructor. rootView is kept for the click listener.
     */
    public static class PlaneOrderAdapterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.depart_date)
        TextView departDate;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.status)
        TextView status;
        @Bind(R.id.depart_city)
        TextView departCity;
        @Bind(R.id.arrive_city)
        TextView arriveCity;
        @Bind(R.id.cabin)
        TextView createDate;
        @Bind(R.id.single_or_round)
        ImageView singleOrRound;
        private View rootView;

        public PlaneOrderAdapterViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        public View getItemView() {
            return rootView;
        }
    }
}
