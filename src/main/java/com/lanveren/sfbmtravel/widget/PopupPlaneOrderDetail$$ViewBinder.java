/*
 * Wires the view fields of PopupPlaneOrderDetail to the views of its inflated layout and clears
 * them again; ButterKnife.bind finds this binder by the target's class name and calls bind, while
 * unbind releases the references.
 */
package com.lanveren.sfbmtravel.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class PopupPlaneOrderDetail$$ViewBinder<T extends PopupPlaneOrderDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated content view; each lookup searches it for the id, and the quoted text
   * names the field in the exception thrown when the view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, holding only the latest found view until it is cast.
    View view;
    view = finder.findRequiredView(source, R.id.fly_time, "field 'flyTime'");
    // castView casts to the field's declared type, TextView here, and fails with the same
    // description if the view in the layout has another type.
    target.flyTime = finder.castView(view, R.id.fly_time, "field 'flyTime'");
    view = finder.findRequiredView(source, R.id.depart_time, "field 'departTime'");
    target.departTime = finder.castView(view, R.id.depart_time, "field 'departTime'");
    view = finder.findRequiredView(source, R.id.arrive_time, "field 'arriveTime'");
    target.arriveTime = finder.castView(view, R.id.arrive_time, "field 'arriveTime'");
    view = finder.findRequiredView(source, R.id.depart_airport, "field 'departAirport'");
    target.departAirport = finder.castView(view, R.id.depart_airport, "field 'departAirport'");
    view = finder.findRequiredView(source, R.id.arrive_airport, "field 'arriveAirport'");
    target.arriveAirport = finder.castView(view, R.id.arrive_airport, "field 'arriveAirport'");
    view = finder.findRequiredView(source, R.id.brief_info, "field 'briefInfo'");
    target.briefInfo = finder.castView(view, R.id.brief_info, "field 'briefInfo'");
    view = finder.findRequiredView(source, R.id.depart_brief_info, "field 'departBriefInfo'");
    target.departBriefInfo = finder.castView(view, R.id.depart_brief_info, "field 'departBriefInfo'");
    view = finder.findRequiredView(source, R.id.r_fly_time, "field 'returnFlyTime'");
    target.returnFlyTime = finder.castView(view, R.id.r_fly_time, "field 'returnFlyTime'");
    view = finder.findRequiredView(source, R.id.r_depart_time, "field 'returnDepartTime'");
    target.returnDepartTime = finder.castView(view, R.id.r_depart_time, "field 'returnDepartTime'");
    view = finder.findRequiredView(source, R.id.r_arrive_time, "field 'returnArriveTime'");
    target.returnArriveTime = finder.castView(view, R.id.r_arrive_time, "field 'returnArriveTime'");
    view = finder.findRequiredView(source, R.id.r_depart_airport, "field 'returnDepartAirport'");
    target.returnDepartAirport = finder.castView(view, R.id.r_depart_airport, "field 'returnDepartAirport'");
    view = finder.findRequiredView(source, R.id.r_arrive_airport, "field 'returnArriveAirport'");
    target.returnArriveAirport = finder.castView(view, R.id.r_arrive_airport, "field 'returnArriveAirport'");
    // Note the id pairing: r_brief_info fills returnBriefInfo (airline, flight number and craft of
    // the return leg) while return_brief_info fills returnRouteInfo (the return date and route).
    view = finder.findRequiredView(source, R.id.r_brief_info, "field 'returnBriefInfo'");
    target.returnBriefInfo = finder.castView(view, R.id.r_brief_info, "field 'returnBriefInfo'");
    view = finder.findRequiredView(source, R.id.return_brief_info, "field 'returnRouteInfo'");
    target.returnRouteInfo = finder.castView(view, R.id.return_brief_info, "field 'returnRouteInfo'");
    // returnInfo and mContainer are declared as plain View, so they are assigned straight from the
    // lookup without a cast.
    target.returnInfo = finder.findRequiredView(source, R.id.return_info, "field 'returnInfo'");
    target.mContainer = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
  }

  /**
   * Sets every bound field back to null so the target no longer holds views from the layout; the
   * fields are unusable until bind runs again.
   */
  @Override public void unbind(T target) {
    target.flyTime = null;
    target.departTime = null;
    target.arriveTime = null;
    target.departAirport = null;
    target.arriveAirport = null;
    target.briefInfo = null;
    target.departBriefInfo = null;
    target.returnFlyTime = null;
    target.returnDepartTime = null;
    target.returnArriveTime = null;
    target.returnDepartAirport = null;
    target.returnArriveAirport = null;
    target.returnBriefInfo = null;
    target.returnRouteInfo = null;
    target.returnInfo = null;
    target.mContainer = null;
  }
}
