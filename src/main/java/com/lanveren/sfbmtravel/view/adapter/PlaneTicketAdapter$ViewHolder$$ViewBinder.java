/*
 * Connects the seven TextView fields of the ticket adapter's view holder to views inside a list
 * row. bind looks each one up by resource id in the given source and casts it to TextView; unbind
 * clears the same fields. ButterKnife finds this class by its name when the holder is bound, so a
 * field added to the holder needs a matching pair of lines in both methods.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class PlaneTicketAdapter$ViewHolder$$ViewBinder<T extends PlaneTicketAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field description
    // appears in that error; castView likewise reports a view that is not a TextView.
    view = finder.findRequiredView(source, R.id.change_city, "field 'changeCity'");
    target.changeCity = (TextView) finder.castView(view, R.id.change_city, "field 'changeCity'");
    view = finder.findRequiredView(source, R.id.stop_time, "field 'stopTime'");
    target.stopTime = (TextView) finder.castView(view, R.id.stop_time, "field 'stopTime'");
    view = finder.findRequiredView(source, R.id.fly_time, "field 'flyTime'");
    target.flyTime = (TextView) finder.castView(view, R.id.fly_time, "field 'flyTime'");
    view = finder.findRequiredView(source, R.id.depart_time, "field 'departTime'");
    target.departTime = (TextView) finder.castView(view, R.id.depart_time, "field 'departTime'");
    view = finder.findRequiredView(source, R.id.arrive_time, "field 'arriveTime'");
    target.arriveTime = (TextView) finder.castView(view, R.id.arrive_time, "field 'arriveTime'");
    view = finder.findRequiredView(source, R.id.depart_airport, "field 'departAirport'");
    target.departAirport = (TextView) finder.castView(view, R.id.depart_airport, "field 'departAirport'");
    view = finder.findRequiredView(source, R.id.arrive_airport, "field 'arriveAirport'");
    target.arriveAirport = (TextView) finder.castView(view, R.id.arrive_airport, "field 'arriveAirport'");
  }

  /**
   * Nulling every field drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.changeCity = null;
    target.stopTime = null;
    target.flyTime = null;
    target.departTime = null;
    target.arriveTime = null;
    target.departAirport = null;
    target.arriveAirport = null;
  }
}
