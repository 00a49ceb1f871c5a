/*
 * Binds the calendar view of ChooseDateActivity by id into its package-visible field and clears it
 * in unbind; a layout without calendarView fails binding with an exception naming the field.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.lanveren.sfbmtravel.R;

public class ChooseDateActivity$$ViewBinder<T extends ChooseDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
    target.mCalendarView = finder.<MaterialCalendarView>castView(view, R.id.calendarView, "field 'mCalendarView'");
  }

  @Override public void unbind(T target) {
    target.mCalendarView = null;
  }
}
