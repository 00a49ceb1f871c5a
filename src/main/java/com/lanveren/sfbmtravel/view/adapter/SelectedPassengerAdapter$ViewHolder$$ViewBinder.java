/*
 * Fills the selected-passenger row holder: the name view, the card number text from the view with
 * id address, and the delete icon from the select id; unbind sets all three back to null.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class SelectedPassengerAdapter$ViewHolder$$ViewBinder<T extends SelectedPassengerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'passengerName'");
    target.passengerName = finder.<TextView>castView(view, R.id.name, "field 'passengerName'");
    // IDNum is bound to R.id.address, matching the @Bind annotation on the holder field.
    view = finder.findRequiredView(source, R.id.address, "field 'IDNum'");
    target.IDNum = finder.<TextView>castView(view, R.id.address, "field 'IDNum'");
    view = finder.findRequiredView(source, R.id.select, "field 'delete'");
    target.delete = finder.<ImageView>castView(view, R.id.select, "field 'delete'");
  }

  @Override public void unbind(T target) {
    target.passengerName = null;
    target.IDNum = null;
    target.delete = null;
  }
}
