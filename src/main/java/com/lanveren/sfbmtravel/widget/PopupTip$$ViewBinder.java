/*
 * Binds PopupTip's container and tip text views from its inflated layout, failing if either id is
 * missing, and nulls both fields on unbind.
 */
package com.lanveren.sfbmtravel.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class PopupTip$$ViewBinder<T extends PopupTip> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    // mContainer is a plain View, so the found view is stored without a cast.
    target.mContainer = view;
    view = finder.findRequiredView(source, R.id.tip, "field 'mTip'");
    target.mTip = finder.castView(view, R.id.tip, "field 'mTip'");
  }

  @Override public void unbind(T target) {
    target.mContainer = null;
    target.mTip = null;
  }
}
