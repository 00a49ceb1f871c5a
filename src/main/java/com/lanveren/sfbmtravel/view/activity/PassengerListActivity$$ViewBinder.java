package com.lanveren.sfbmtravel.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

/**
 * Each of the three views must exist in the layout, or findRequiredView fails naming the field.
 */
public class PassengerListActivity$$ViewBinder<T extends PassengerListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.passengers_show, "field 'mPassengersShow'");
    target.mPassengersShow = finder.castView(view, R.id.passengers_show, "field 'mPassengersShow'");
    view = finder.findRequiredView(source, R.id.add_passenger_button, "field 'mAddPassengerButton'");
    target.mAddPassengerButton = view;
  }

  /**
   * Releases the bound views held by the activity.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mPassengersShow = null;
    target.mAddPassengerButton = null;
  }
}
