/*
 * Finds the four text views of one passenger detail row and stores them in the holder's fields. It
 * clears them again on unbind. Each lookup is required, and the quoted text names the field when
 * an id is missing or the widget is not a TextView.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class PlanePassengerInfoAdapter$ViewHolder$$ViewBinder<T extends PlanePassengerInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each find-and-cast pair.
    View view;
    view = finder.findRequiredView(source, R.id.ID_type, "field 'IDType'");
    target.IDType = (TextView) finder.castView(view, R.id.ID_type, "field 'IDType'");
    view = finder.findRequiredView(source, R.id.name, "field 'passengerName'");
    target.passengerName = (TextView) finder.castView(view, R.id.name, "field 'passengerName'");
    view = finder.findRequiredView(source, R.id.ID_num, "field 'IDNum'");
    target.IDNum = (TextView) finder.castView(view, R.id.ID_num, "field 'IDNum'");
    view = finder.findRequiredView(source, R.id.passenger_type, "field 'passengerType'");
    target.passengerType = (TextView) finder.castView(view, R.id.passenger_type, "field 'passengerType'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each of the four fields set in bind.
    target.IDType = null;
    target.passengerName = null;
    target.IDNum = null;
    target.passengerType = null;
  }
}
