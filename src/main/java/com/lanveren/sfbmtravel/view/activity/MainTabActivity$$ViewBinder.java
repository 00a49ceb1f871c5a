/*
 * Binds the main screen's three tab containers to the activity's fields by id and clears them
 * again on unbind.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class MainTabActivity$$ViewBinder<T extends MainTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.index, "field 'mIndex'");
    target.mIndex = finder.castView(view, R.id.index, "field 'mIndex'");
    // mRoute is bound to the view with id order; the activity's onClick also maps that id to the
    // route tab.
    view = finder.findRequiredView(source, R.id.order, "field 'mRoute'");
    target.mRoute = finder.castView(view, R.id.order, "field 'mRoute'");
    view = finder.findRequiredView(source, R.id.person_center, "field 'mPersonCenter'");
    target.mPersonCenter = finder.castView(view, R.id.person_center, "field 'mPersonCenter'");
  }

  @Override public void unbind(T target) {
    target.mIndex = null;
    target.mRoute = null;
    target.mPersonCenter = null;
  }
}
