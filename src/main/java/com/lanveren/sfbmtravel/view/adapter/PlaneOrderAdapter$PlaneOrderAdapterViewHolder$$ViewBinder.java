/*
 * Finds the seven views of one order row, six text views and one image view, and stores them in
 * the holder's fields. It clears them again on unbind. A missing id or wrong widget type fails the
 * lookup, and the quoted text names the field.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class PlaneOrderAdapter$PlaneOrderAdapterViewHolder$$ViewBinder<T extends PlaneOrderAdapter.PlaneOrderAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each required lookup and cast below.
    View view;
    view = finder.findRequiredView(source, R.id.depart_date, "field 'departDate'");
    target.departDate = (TextView) finder.castView(view, R.id.depart_date, "field 'departDate'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = (TextView) finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.depart_city, "field 'departCity'");
    target.departCity = (TextView) finder.castView(view, R.id.depart_city, "field 'departCity'");
    view = finder.findRequiredView(source, R.id.arrive_city, "field 'arriveCity'");
    target.arriveCity = (TextView) finder.castView(view, R.id.arrive_city, "field 'arriveCity'");
    // The view with id cabin is assigned to the field createDate, so the order time is shown in
    // that view.
    view = finder.findRequiredView(source, R.id.cabin, "field 'createDate'");
    target.createDate = (TextView) finder.castView(view, R.id.cabin, "field 'createDate'");
    view = finder.findRequiredView(source, R.id.single_or_round, "field 'singleOrRound'");
    // This is the only ImageView cast. A text widget under this id would fail here.
    target.singleOrRound = (ImageView) finder.castView(view, R.id.single_or_round, "field 'singleOrRound'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled so the holder drops the row's views.
    target.departDate = null;
    target.price = null;
    target.status = null;
    target.departCity = null;
    target.arriveCity = null;
    target.createDate = null;
    target.singleOrRound = null;
  }
}
