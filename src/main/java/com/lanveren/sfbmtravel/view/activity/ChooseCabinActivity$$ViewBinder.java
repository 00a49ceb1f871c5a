/*
 * Wires ChooseCabinActivity's view fields to the inflated layout and releases them again. bind
 * looks up each id in source through the Finder, casts the view to the field's type and writes it
 * straight into the target's package-visible field; unbind clears the same eleven fields. Adding a
 * bound view means editing both methods, and the activity field must stay non-private and in this
 * package.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.widget.NoScrollListView;

public class ChooseCabinActivity$$ViewBinder<T extends ChooseCabinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent, so a
    // layout missing any of these views stops binding at that lookup.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.depart_time, "field 'mDepartTime'");
    target.mDepartTime = finder.<TextView>castView(view, R.id.depart_time, "field 'mDepartTime'");
    view = finder.findRequiredView(source, R.id.arrive_time, "field 'mArriveTime'");
    target.mArriveTime = finder.<TextView>castView(view, R.id.arrive_time, "field 'mArriveTime'");
    view = finder.findRequiredView(source, R.id.depart_airport, "field 'mDepartAirport'");
    target.mDepartAirport = finder.<TextView>castView(view, R.id.depart_airport, "field 'mDepartAirport'");
    view = finder.findRequiredView(source, R.id.arrive_airport, "field 'mArriveAirport'");
    target.mArriveAirport = finder.<TextView>castView(view, R.id.arrive_airport, "field 'mArriveAirport'");
    view = finder.findRequiredView(source, R.id.duration, "field 'mDuration'");
    target.mDuration = finder.<TextView>castView(view, R.id.duration, "field 'mDuration'");
    view = finder.findRequiredView(source, R.id.depart_date, "field 'mDepartDate'");
    target.mDepartDate = finder.<TextView>castView(view, R.id.depart_date, "field 'mDepartDate'");
    view = finder.findRequiredView(source, R.id.brief_info, "field 'mBriefInfo'");
    target.mBriefInfo = finder.<TextView>castView(view, R.id.brief_info, "field 'mBriefInfo'");
    view = finder.findRequiredView(source, R.id.depart_arrive, "field 'mDepartArrive'");
    target.mDepartArrive = finder.<TextView>castView(view, R.id.depart_arrive, "field 'mDepartArrive'");
    view = finder.findRequiredView(source, R.id.cabin_show, "field 'mCabinShow'");
    // The cast here is to NoScrollListView, so the layout element with this id must be that widget
    // or a subclass of it.
    target.mCabinShow = finder.<NoScrollListView>castView(view, R.id.cabin_show, "field 'mCabinShow'");
    view = finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
    // No cast is needed because mScrollContainer is declared as a plain View, so any view type in
    // the layout is accepted.
    target.mScrollContainer = view;
  }

  @Override public void unbind(T target) {
    // Every field set in bind is nulled here, so after unbind the activity holds no view
    // references and any later access to these fields sees null.
    target.mSwipeRefreshLayout = null;
    target.mDepartTime = null;
    target.mArriveTime = null;
    target.mDepartAirport = null;
    target.mArriveAirport = null;
    target.mDuration = null;
    target.mDepartDate = null;
    target.mBriefInfo = null;
    target.mDepartArrive = null;
    target.mCabinShow = null;
    target.mScrollContainer = null;
  }
}
