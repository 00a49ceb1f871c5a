/*
 * Binds IndexFragment's one field: it finds the required view with id plane_container in the
 * source and stores it in mBuyPlaneTicket. unbind sets that field back to null, so the fragment
 * drops the view reference.
 */
package com.lanveren.sfbmtravel.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class IndexFragment$$ViewBinder<T extends IndexFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plane_container, "field 'mBuyPlaneTicket'");
    target.mBuyPlaneTicket = view;
  }

  @Override public void unbind(T target) {
    target.mBuyPlaneTicket = null;
  }
}
