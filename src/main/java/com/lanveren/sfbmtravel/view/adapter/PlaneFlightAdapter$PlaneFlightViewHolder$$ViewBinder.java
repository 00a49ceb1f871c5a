/*
 * Finds the eight text views of one flight row and stores them in the holder's fields. It clears
 * those fields again on unbind. bind takes the holder as target and the row's root view as source.
 * unbind must clear every field that bind set.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

/**
 * Typed to PlaneFlightViewHolder so the holder's package-visible fields can be assigned directly.
 */
public class PlaneFlightAdapter$PlaneFlightViewHolder$$ViewBinder<T extends PlaneFlightAdapter.PlaneFlightViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. findRequiredView fails instead of returning null when
    // an id is missing from the layout, and the quoted text names the field in that failure.
    View view;
    view = finder.findRequiredView(source, R.id.depart_time, "field 'departTime'");
    // castView turns the found view into a TextView. A widget of another type fails here with the
    // same field description.
    target.departTime = (TextView) finder.castView(view, R.id.depart_time, "field 'departTime'");
    view = finder.findRequiredView(source, R.id.arrive_time, "field 'arriveTime'");
    target.arriveTime = (TextView) finder.castView(view, R.id.arrive_time, "field 'arriveTime'");
    view = finder.findRequiredView(source, R.id.depart_airport, "field 'departAirport'");
    target.departAirport = (TextView) finder.castView(view, R.id.depart_airport, "field 'departAirport'");
    view = finder.findRequiredView(source, R.id.arrive_airport, "field 'arriveAirport'");
    target.arriveAirport = (TextView) finder.castView(view, R.id.arrive_airport, "field 'arriveAirport'");
    view = finder.findRequiredView(source, R.id.brief_info, "field 'briefInfo'");
    target.briefInfo = (TextView) finder.castView(view, R.id.brief_info, "field 'briefInfo'");
    view = finder.findRequiredView(source, R.id.ticket_price, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.ticket_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.day, "field 'day'");
    target.day = (TextView) finder.castView(view, R.id.day, "field 'day'");
    view = finder.findRequiredView(source, R.id.discount, "field 'discount'");
    target.discount = (TextView) finder.castView(view, R.id.discount, "field 'discount'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field lets the holder drop its references to the row's views.
    target.departTime = null;
    target.arriveTime = null;
    target.departAirport = null;
    target.arriveAirport = null;
    target.briefInfo = null;
    target.price = null;
    target.day = null;
    target.discount = null;
  }
}
