/*
 * Shows one flight route per row in a RecyclerView list of plane tickets, filling each row from
 * the first segment's flight info in the loaded Flight. setFlight supplies the data and refreshes.
 * onCreateViewHolder inflates the row and onBindViewHolder fills it through bindFlight, which also
 * attaches a click listener carrying this adapter and the row's flight info. The toggle methods
 * reorder the Flight's route list and track the state in the public morningSort and cheapSort
 * flags, which resetSorts clears. Search parameters from the constructor and queryReturn are kept
 * in package-visible fields.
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
import com.lanveren.sfbmtravel.bean.City;
import com.lanveren.sfbmtravel.bean.Flight;
import com.lanveren.sfbmtravel.bean.FlightInfo;
import com.lanveren.sfbmtravel.bean.Route;
import com.lanveren.sfbmtravel.bean.Segment;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.FlightSorter;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PlaneFlightAdapter extends RecyclerView.Adapter {

    /**
     * True after a departure-time sort. The next toggle then reverses the list; when false, the
     * next toggle runs the full sort again.
     */
    public boolean morningSort = false;
    public boolean cheapSort = false;

    Context context;
    City departCity, arriveCity;
    Calendar departDate, returnDate;
    boolean roundTrip, queryReturn;
    private LayoutInflater inflater;
    /**
     * Stays null until setFlight. getItemCount returns 0 meanwhile, so no row is bound before data
     * arrives.
     */
    private Flight flight;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindFlight((PlaneFlightViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFlightHolder(parent, viewType);
    }

    public PlaneFlightAdapter(Context context, City departCity, City arriveCity, Calendar departDate, Calendar returnDate,
                              boolean roundTrip) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.departCity = departCity;
        this.arriveCity = arriveCity;
        this.departDate = departDate;
        this.returnDate = returnDate;
        this.roundTrip = roundTrip;
    }

    public PlaneFlightViewHolder createFlightHolder(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.plane_ticket_item, parent, false);
        return new PlaneFlightViewHolder(rootView);
    }

    /**
     * Only the route's first segment is shown, so a connecting route displays the first leg's
     * times and airports. The route must have at least one segment, and its flight info at least
     * one cabin, because cabin 0 supplies both price and discount.
     */
    public void bindFlight(PlaneFlightViewHolder holder, int position) {
        Route route = flight.getRoutes().get(position);
        Segment firstSegment = route.getSegments().get(0);
        // The segment's flight key selects the full flight info from the Flight's map of flights.
        FlightInfo flightInfo = flight.getFlights().get(firstSegment.getFlightKey());

        Map<String, String> airportMap = flight.getAirportMap();
        Map<String, String> airlineMap = flight.getAirlineMap();

        // Airport and airline codes are turned into display names through the maps carried by the
        // same Flight.
        holder.arriveAirport.setText(airportMap.get(flightInfo.getArriveAirportCode()));
        holder.departAirport.setText(airportMap.get(flightInfo.getDepartAirportCode()));

        long departTimeNum = flightInfo.getDepartTime();
        long arriveTimeNum = flightInfo.getArriveTime();
        holder.departTime.setText(CommonUtils.formatTime(departTimeNum));
        holder.arriveTime.setText(CommonUtils.formatTime(arriveTimeNum));
        holder.price.setText(CommonUtils.formatPrice(flightInfo.getCabins().get(0).getAdultPrice()));
        // The brief line is the airline name, the flight number, "有" or "无" before "餐食", and the
        // craft code. "有" appears only when getIsHaveMeal is exactly 1, so any other value shows
        // "无餐食".
        holder.briefInfo.setText(String.format("%s %s %s餐食 %s", airlineMap.get(flightInfo.getAirlineCode()),
                                                                  flightInfo.getFlightNo(),
                                                                  (flightInfo.getIsHaveMeal() == 1) ?  "有" : "无",
                                                                  flightInfo.getCraftCode()));
        holder.discount.setText(formatDiscount(flightInfo.getCabins().get(0).getDiscount()));

        // Show "+N天" when the arrival falls on a later day than the departure
        long dayGap = CommonUtils.daysBetween(departTimeNum, arriveTimeNum);
        // For example, a gap of 2 shows "+2天", while 0 hides the badge.
        if (dayGap > 0) {
            holder.day.setVisibility(View.VISIBLE);
            holder.day.setText(String.format("+%s天", dayGap));
        } else {
            // INVISIBLE keeps the badge's space in the layout. Setting it explicitly also hides a
            // badge left visible by a previous row on a recycled holder.
            holder.day.setVisibility(View.INVISIBLE);
        }

        // A new listener replaces the previous one on each bind, so a recycled row never opens an
        // earlier row's flight.
        holder.getItemView().setOnClickListener(new PlaneFlightClickListener(this, flightInfo));
    }

    /**
     * Values of 10 or more are shown as "全价". Lower values are the float's string plus "折起", so
     * 8.5f gives "8.5折起" and 7f gives "7.0折起".
     */
    private String formatDiscount(float discount) {
        return (discount >= 10.0f) ? "全价" : (String.valueOf(discount) + "折起");
    }

    @Override
    public int getItemCount() {
        if (flight == null || flight.getRoutes() == null) {
            return 0;
        }
        return flight.getRoutes().size();
    }

    /**
     * Replaces the whole data set. The sort flags keep their values unless resetSorts is called.
     */
    public void setFlight(Flight flight) {
        this.flight = flight;
        notifyDataSetChanged();
    }

    // Sorted once by departure time, then toggled by reversing the current order
    public void toggleMorningSort(ImageView img) {
        // The list from getRoutes is reversed in place and handed back with setRoutes. The image
        // background is switched to mark the resulting order.
        if (morningSort) {
            List<Route> routes = flight.getRoutes();
            Collections.reverse(routes);
            flight.setRoutes(routes);
            notifyDataSetChanged();
            morningSort = false;
            img.setBackgroundResource(R.drawable.night);
        } else {
            // routeDepartTimes feeds sortRoutesByDepart, and the sorted list replaces the Flight's
            // routes.
            List<Route> afterSort = FlightSorter.sortRoutesByDepart(FlightSorter.routeDepartTimes(flight));
            flight.setRoutes(afterSort);
            notifyDataSetChanged();
            morningSort = true;
            img.setBackgroundResource(R.drawable.moring);
        }
    }

    // Sorted once by price, then toggled by reversing the current order
    public void toggleCheapSort(ImageView img) {
        // Neither toggle clears the other's flag, so this branch reverses whatever order the list
        // currently has.
        if (cheapSort) {
            List<Route> routes = flight.getRoutes();
            Collections.reverse(routes);
            flight.setRoutes(routes);
            notifyDataSetChanged();
            cheapSort = false;
            img.setBackgroundResource(R.drawable.dear);
        } else {
            // The same pattern as the departure sort, using adult prices.
            List<Route> afterSort = FlightSorter.sortRoutesByPrice(FlightSorter.routeAdultPrices(flight));
            flight.setRoutes(afterSort);
            notifyDataSetChanged();
            cheapSort = true;
            img.setBackgroundResource(R.drawable.cheap);
        }
    }

    /**
     * Clears only the flags. The current order and the image backgrounds stay as they are.
     */
    public void resetSorts() {
        cheapSort = false;
        morningSort = false;
    }

    /**
     * Fields are filled by ButterKnife in the constructor. rootView is kept so bindFlight can
     * attach the row's click listener.
     */
    public static class PlaneFlightViewHolder extends RecyclerView.ViewHolder {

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
        @Bind(R.id.ticket_price)
        TextView price;
        @Bind(R.id.day)
        TextView day;
        @Bind(R.id.discount)
        TextView discount;

        private View rootView;

        PlaneFlightViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        public View getItemView() {
            return rootView;
        }
    }

    public void setQueryReturn(boolean queryReturn) {
        // Only stored. Nothing in this adapter reads it.
        this.queryReturn = queryReturn;
    }
}
