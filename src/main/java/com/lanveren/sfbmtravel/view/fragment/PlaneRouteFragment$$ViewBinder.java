/*
 * Binds PlaneRouteFragment's swipe layout, order list, empty view and empty-description text from
 * the source view. Fields narrower than View are cast with castView; mEmptyView stays a plain
 * View. unbind sets all four to null. bind must run before the fragment passes mSwipeRefreshLayout
 * to setupSwipeRefresh or sets the list's layout manager and adapter.
 */
package com.lanveren.sfbmtravel.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

/**
 * All four ids are required in the layout, and a missing one throws with its field name.
 */
public class PlaneRouteFragment$$ViewBinder<T extends PlaneRouteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.plane_order_show, "field 'mPlaneOrderShow'");
    target.mPlaneOrderShow = finder.castView(view, R.id.plane_order_show, "field 'mPlaneOrderShow'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.empty_description, "field 'mEmptyDescription'");
    target.mEmptyDescription = finder.castView(view, R.id.empty_description, "field 'mEmptyDescription'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mPlaneOrderShow = null;
    target.mEmptyView = null;
    target.mEmptyDescription = null;
  }
}
