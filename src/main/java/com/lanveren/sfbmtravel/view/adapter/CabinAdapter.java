/*
 * Lists the cabins of one flight's first segment, each row showing class and discount, seat
 * availability, adult price and a tappable refund view. setFlight picks the segment key and
 * triggers a redraw. getCount and getView then read the same cabin list through that key, so both
 * depend on flight and flightKey being set together.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.bean.Cabin;
import com.lanveren.sfbmtravel.bean.Flight;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.widget.PopupTip;

/**
 * 舱位适配器
 */
public class CabinAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    PopupTip popupTip;

    /**
     * 需要显示的航班
     */
    private Flight flight;

    private String flightKey;

    public CabinAdapter(Activity activity) {
        popupTip = new PopupTip(activity);
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // There are zero rows until setFlight is called; after that, the count is the size of the
        // cabin list stored under flightKey.
        return flight == null ? 0
                : flight.getFlights().get(flightKey).getCabins().size();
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
        // Recycled rows reuse the holder kept in their tag, so views are looked up only once per
        // inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cabin_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Cabin cabin = flight.getFlights().get(flightKey).getCabins()
                .get(position);
        holder.cabinInfo.setText(joinWithSlash(cabin.getCabinClassName(),
                formatDiscount(cabin.getDiscount())));
        holder.count.setText(formatSeatStatus(cabin.getCabinNum()));
        holder.price.setText(CommonUtils.formatPrice(cabin.getAdultPrice()));
        // A new listener is set on every bind, so a recycled row's refund view reports its current
        // cabin rather than the one it showed before.
        holder.refund.setOnClickListener(new CabinClickListener(this, cabin));
        return convertView;
    }

    /**
     * Expects a non-null flight with at least one route and one segment; a null argument throws
     * here instead of clearing the list.
     */
    public void setFlight(Flight flight) {
        this.flight = flight;
        // 第一段的航班ID
        flightKey = flight.getRoutes().get(0).getSegments().get(0).getFlightKey();
        notifyDataSetChanged();
    }

    class ViewHolder {
        @Bind(R.id.cabin_info)
        TextView cabinInfo;
        @Bind(R.id.refund)
        TextView refund;
        @Bind(R.id.count)
        TextView count;
        @Bind(R.id.price)
        TextView price;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 格式化折扣
     *
     * @param discount : 折扣值
     */
    private String formatDiscount(float discount) {
        String dis;
        // For example, 10 or more shows the full-price label, while 8.5 becomes 8.5 followed by
        // the discount character, and 8.0 shows as 8.0 because String.valueOf keeps the decimal.
        if (discount >= 10)
            return "全价";
        else
            dis = String.valueOf(discount) + "折";
        return dis;
    }

    /**
     * 拼接字符串
     */
    private String joinWithSlash(String a, String b) {
        return String.format("%s/%s", a, b);
    }

    private String formatSeatStatus(String seatStatus) {
        // Code A maps to the plenty label and Q, S, C and L map to the no-ticket label; any other
        // code is shown as received.
        if ("A".equals(seatStatus))
            return "充足";
        else if ("Q".equals(seatStatus) || "S".equals(seatStatus) || "C".equals(seatStatus)
                || "L".equals(seatStatus))
            return "无票";
        else
            return seatStatus;
    }
}
