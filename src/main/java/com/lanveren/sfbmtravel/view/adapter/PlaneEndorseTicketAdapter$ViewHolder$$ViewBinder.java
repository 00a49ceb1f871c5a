/*
 * ButterKnife binder for the ticket row holder. bind finds each of twelve text views by its id in
 * the row view and stores it in the matching holder field. unbind nulls the same twelve fields so
 * the holder no longer refers to the row's views.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class PlaneEndorseTicketAdapter$ViewHolder$$ViewBinder<T extends PlaneEndorseTicketAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @SuppressWarnings("unchecked")
    @Override
    public void bind(ButterKnife.Finder finder, final T target,
                     Object source) {
        // findRequiredView fails with an error quoting the field description when the id is
        // missing, and castView converts the found view to the field's type, so every id used here
        // must exist in the ticket row layout.
        target.departTime = finder.castView(
                (View) finder.findRequiredView(source, R.id.depart_time,
                        "field 'departTime'"),
                R.id.depart_time, "field 'departTime'");
        target.arriveTime = finder.castView(
                (View) finder.findRequiredView(source, R.id.arrive_time,
                        "field 'arriveTime'"),
                R.id.arrive_time, "field 'arriveTime'");
        target.departAirport = finder.castView(
                (View) finder.findRequiredView(source, R.id.depart_airport,
                        "field 'departAirport'"),
                R.id.depart_airport, "field 'departAirport'");
        target.arriveAirport = finder.castView(
                (View) finder.findRequiredView(source, R.id.arrive_airport,
                        "field 'arriveAirport'"),
                R.id.arrive_airport, "field 'arriveAirport'");
        target.briefInfo = finder.castView(
                (View) finder.findRequiredView(source, R.id.brief_info,
                        "field 'briefInfo'"),
                R.id.brief_info, "field 'briefInfo'");
        target.departDate = finder.castView(
                (View) finder.findRequiredView(source, R.id.depart_date,
                        "field 'departDate'"),
                R.id.depart_date, "field 'departDate'");
        target.arriveDate = finder.castView(
                (View) finder.findRequiredView(source, R.id.arrive_date,
                        "field 'arriveDate'"),
                R.id.arrive_date, "field 'arriveDate'");
        // IDType is taken from the ID_type view, which the adapter fills with the passenger's card
        // type name.
        target.IDType = finder.castView(
                (View) finder.findRequiredView(source, R.id.ID_type,
                        "field 'IDType'"),
                R.id.ID_type, "field 'IDType'");
        // The holder field passengerName is bound to the layout id name, so the id and the field
        // names differ here; keep both sides in step when renaming.
        target.passengerName = finder.castView(
                (View) finder.findRequiredView(source, R.id.name,
                        "field 'passengerName'"),
                R.id.name, "field 'passengerName'");
        target.IDNum = finder.castView(
                (View) finder
                        .findRequiredView(source, R.id.ID_num, "field 'IDNum'"),
                R.id.ID_num, "field 'IDNum'");
        target.passengerType = finder.castView((View) finder.findRequiredView(
                source, R.id.passenger_type, "field 'passengerType'"),
                R.id.passenger_type, "field 'passengerType'");
        target.flightNo = finder.castView(
                (View) finder.findRequiredView(source, R.id.flight_no,
                        "field 'flightNo'"),
                R.id.flight_no, "field 'flightNo'");
    }

    /**
     * Fields stay null until the holder is bound again, so a cleared holder must not be reused for
     * a row.
     */
    @Override
    public void unbind(T target) {
        target.departTime = null;
        target.arriveTime = null;
        target.departAirport = null;
        target.arriveAirport = null;
        target.briefInfo = null;
        target.departDate = null;
        target.arriveDate = null;
        target.IDType = null;
        target.passengerName = null;
        target.IDNum = null;
        target.passengerType = null;
        target.flightNo = null;
    }
}
