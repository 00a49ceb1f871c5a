/*
 * Binds the four TextViews of a refund ticket row to the matching ViewHolder fields and clears
 * them on unbind; ButterKnife.bind on that ViewHolder resolves to this class.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class PlaneTicketRefundAdapter$ViewHolder$$ViewBinder<T extends PlaneTicketRefundAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the row
    // layout, so each field is either set or binding stops.
    view = finder.findRequiredView(source, R.id.ID_type, "field 'IDType'");
    target.IDType = finder.castView(view, R.id.ID_type, "field 'IDType'");
    view = finder.findRequiredView(source, R.id.name, "field 'passengerName'");
    target.passengerName = finder.castView(view, R.id.name, "field 'passengerName'");
    view = finder.findRequiredView(source, R.id.ID_num, "field 'IDNum'");
    target.IDNum = finder.castView(view, R.id.ID_num, "field 'IDNum'");
    view = finder.findRequiredView(source, R.id.passenger_type, "field 'passengerType'");
    target.passengerType = finder.castView(view, R.id.passenger_type, "field 'passengerType'");
  }

  @Override public void unbind(T target) {
    // Nulls each field so the holder no longer references the row views.
    target.IDType = null;
    target.passengerName = null;
    target.IDNum = null;
    target.passengerType = null;
  }
}
