/*
 * Binds ChooseCityActivity's six layout views by id into its package-visible fields and clears
 * them again in unbind. Each lookup is required, so a layout lacking one of these ids stops
 * binding with an exception that names the quoted field.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.widget.SideBar;

public class ChooseCityActivity$$ViewBinder<T extends ChooseCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_show, "field 'mCityShow'");
    // The element at city_show must be an ExpandableListView, because the activity adds header
    // views and group and child listeners to it.
    target.mCityShow = finder.<ExpandableListView>castView(view, R.id.city_show, "field 'mCityShow'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'mSideBar'");
    target.mSideBar = finder.<SideBar>castView(view, R.id.sidebar, "field 'mSideBar'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.cityresult, "field 'searchResultLayout'");
    target.searchResultLayout = finder.<LinearLayout>castView(view, R.id.cityresult, "field 'searchResultLayout'");
    view = finder.findRequiredView(source, R.id.citylist, "field 'cityListLayout'");
    target.cityListLayout = finder.<RelativeLayout>castView(view, R.id.citylist, "field 'cityListLayout'");
    // The id listview maps to searchResultListView, so renaming either side means matching both
    // the layout and this lookup.
    view = finder.findRequiredView(source, R.id.listview, "field 'searchResultListView'");
    target.searchResultListView = finder.<ListView>castView(view, R.id.listview, "field 'searchResultListView'");
  }

  @Override public void unbind(T target) {
    // Every field assigned in bind is reset here, keeping both methods in step.
    target.mCityShow = null;
    target.mSideBar = null;
    target.mSwipeRefreshLayout = null;
    target.searchResultLayout = null;
    target.cityListLayout = null;
    target.searchResultListView = null;
  }
}
