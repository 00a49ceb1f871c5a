/*
 * ButterKnife binder for a flight segment row holder. bind looks up the eight text views by id in
 * the row view and assigns them to the holder's fields, and unbind sets the same eight fields back
 * to null.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class FlightAdapter$ViewHolder$$ViewBinder<T extends FlightAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with an error naming the field if the inflated layout lacks that
   * id, so renaming an id in the layout means changing it here too.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.arrAirportName = finder.castView((View) finder.findRequiredView(source, R.id.arrAirportName, "field 'arrAirportName'"), R.id.arrAirportName, "field 'arrAirportName'");
    target.arrDate = finder.castView((View) finder.findRequiredView(source, R.id.arrDate, "field 'arrDate'"), R.id.arrDate, "field 'arrDate'");
    target.arrTime = finder.castView((View) finder.findRequiredView(source, R.id.arrTime, "field 'arrTime'"), R.id.arrTime, "field 'arrTime'");
    target.carrierName = finder.castView((View) finder.findRequiredView(source, R.id.carrierName, "field 'carrierName'"), R.id.carrierName, "field 'carrierName'");
    target.depAirportName = finder.castView((View) finder.findRequiredView(source, R.id.depAirportName, "field 'depAirportName'"), R.id.depAirportName, "field 'depAirportName'");
    target.depDate = finder.castView((View) finder.findRequiredView(source, R.id.depDate, "field 'depDate'"), R.id.depDate, "field 'depDate'");
    target.depTime = finder.castView((View) finder.findRequiredView(source, R.id.depTime, "field 'depTime'"), R.id.depTime, "field 'depTime'");
    target.flightNumber = finder.castView((View) finder.findRequiredView(source, R.id.flightNumber, "field 'flightNumber'"), R.id.flightNumber, "field 'flightNumber'");
  }

  /**
   * Clearing the fields releases the row's views; the holder must not be used again until bind
   * runs.
   */
  @Override public void unbind(T target) {
    target.arrAirportName = null;
    target.arrDate = null;
    target.arrTime = null;
    target.carrierName = null;
    target.depAirportName = null;
    target.depDate = null;
    target.depTime = null;
    target.flightNumber = null;
  }
}
