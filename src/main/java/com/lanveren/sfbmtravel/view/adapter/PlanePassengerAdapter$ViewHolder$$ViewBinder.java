/*
 * Finds a passenger row's check box and four text views and stores them in the holder's fields. It
 * clears them again on unbind. Each lookup is required, and the quoted text names the field on
 * failure.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class PlanePassengerAdapter$ViewHolder$$ViewBinder<T extends PlanePassengerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each find-and-cast pair.
    View view;
    view = finder.findRequiredView(source, R.id.passenger_select, "field 'passengerSelect'");
    // The only CheckBox cast. The remaining views are cast to TextView.
    target.passengerSelect = (CheckBox) finder.castView(view, R.id.passenger_select, "field 'passengerSelect'");
    view = finder.findRequiredView(source, R.id.name, "field 'passengerName'");
    target.passengerName = (TextView) finder.castView(view, R.id.name, "field 'passengerName'");
    // The view with id address is assigned to IDNum and shows the card type and number.
    view = finder.findRequiredView(source, R.id.address, "field 'IDNum'");
    target.IDNum = (TextView) finder.castView(view, R.id.address, "field 'IDNum'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = (TextView) finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.passenger_type, "field 'passengerType'");
    target.passengerType = (TextView) finder.castView(view, R.id.passenger_type, "field 'passengerType'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind.
    target.passengerSelect = null;
    target.passengerName = null;
    target.IDNum = null;
    target.edit = null;
    target.passengerType = null;
  }
}
