/*
 * Builds a full-screen popup summarizing a chosen flight: the outbound leg always, a return leg
 * when one is given. The constructor inflates the layout, lets ButterKnife fill the annotated
 * fields, then writes times, duration, airport names, an airline brief and a date-route line,
 * looking names up in the Flight maps by codes from FlightInfo. A click on the container dismisses
 * it.
 */
package com.lanveren.sfbmtravel.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.bean.City;
import com.lanveren.sfbmtravel.bean.Flight;
import com.lanveren.sfbmtravel.bean.FlightInfo;
import com.lanveren.sfbmtravel.presenter.BookingPresenter;
import com.lanveren.sfbmtravel.util.CommonUtils;

import java.util.Calendar;

public class PopupPlaneOrderDetail extends PopupWindow {
    @Bind(R.id.depart_time)
    TextView departTime;
    @Bind(R.id.arrive_time)
    TextView arriveTime;
    @Bind(R.id.fly_time)
    TextView flyTime;
    @Bind(R.id.depart_airport)
    TextView departAirport;
    @Bind(R.id.arrive_airport)
    TextView arriveAirport;
    @Bind(R.id.brief_info)
    TextView briefInfo;
    @Bind(R.id.depart_brief_info)
    TextView departBriefInfo;
    @Bind(R.id.r_fly_time)
    TextView returnFlyTime;
    @Bind(R.id.r_depart_time)
    TextView returnDepartTime;
    @Bind(R.id.r_arrive_time)
    TextView returnArriveTime;
    @Bind(R.id.r_depart_airport)
    TextView returnDepartAirport;
    @Bind(R.id.r_arrive_airport)
    TextView returnArriveAirport;
    @Bind(R.id.r_brief_info)
    TextView returnBriefInfo;
    @Bind(R.id.return_brief_info)
    TextView returnRouteInfo;
    /**
     * Groups the return-leg views; the constructor only ever makes it visible, so any hidden state
     * comes from the layout.
     */
    @Bind(R.id.return_info)
    View returnInfo;
    @Bind(R.id.container)
    View mContainer;
    /**
     * Kept for showAtCenter, which anchors to this activity's decor view.
     */
    private Activity activity;

    /**
     * departFlight, departFlightInfo, both cities and departCalendar must be non-null. When
     * returnFlightInfo is non-null, returnFlight and returnCalendar must be non-null too.
     */
    public PopupPlaneOrderDetail(Activity activity, Flight departFlight, FlightInfo departFlightInfo, Flight returnFlight, FlightInfo returnFlightInfo, City departCity, City arriveCity, Calendar departCalendar, Calendar returnCalendar) {
        super(activity);
        this.activity = activity;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.plane_order_detail, null);
        setContentView(contentView);
        // Must run before the setText calls below, since until then every @Bind field is null.
        ButterKnife.bind(this, contentView);
        // Used only for its formatDateRoute helper on both legs.
        BookingPresenter bookingPresenter = new BookingPresenter();
        flyTime.setText(CommonUtils.formatDuration(departFlightInfo.getDuration()));
        departTime.setText(CommonUtils.formatTime(departFlightInfo.getDepartTime()));
        arriveTime.setText(CommonUtils.formatTime(departFlightInfo.getArriveTime()));
        // Airport names come from the outbound Flight's airport map keyed by the leg's departure
        // and arrival codes; the return leg reads returnFlight's map the same way.
        departAirport.setText(departFlight.getAirportMap().get(departFlightInfo.getDepartAirportCode()));
        arriveAirport.setText(departFlight.getAirportMap().get(departFlightInfo.getArriveAirportCode()));
        briefInfo.setText(formatBriefInfo(departFlight.getAirlineMap().get(departFlightInfo.getAirlineCode()), departFlightInfo.getFlightNo(), departFlightInfo.getCraftCode()));
        departBriefInfo.setText(bookingPresenter.formatDateRoute(departCity, arriveCity, departCalendar));
        // Without returnFlightInfo the return views keep what the layout gave them and
        // returnFlight and returnCalendar are never read, so they may be null.
        if ( returnFlightInfo != null) {
            returnInfo.setVisibility(View.VISIBLE);
            returnFlyTime.setText(CommonUtils.formatDuration(returnFlightInfo.getDuration()));
            returnDepartTime.setText(CommonUtils.formatTime(returnFlightInfo.getDepartTime()));
            returnArriveTime.setText(CommonUtils.formatTime(returnFlightInfo.getArriveTime()));
            returnDepartAirport.setText(returnFlight.getAirportMap().get(returnFlightInfo.getDepartAirportCode()));
            returnArriveAirport.setText(returnFlight.getAirportMap().get(returnFlightInfo.getArriveAirportCode()));
            returnBriefInfo.setText(formatBriefInfo(returnFlight.getAirlineMap().get(returnFlightInfo.getAirlineCode()), returnFlightInfo.getFlightNo(), returnFlightInfo.getCraftCode()));
            // The cities are swapped for the return route, so a trip from A to B shows B to A
            // here, dated by returnCalendar.
            returnRouteInfo.setText(bookingPresenter.formatDateRoute(arriveCity, departCity, returnCalendar));
        }

        mContainer.setOnClickListener(new PlaneOrderDetailDismissListener(this));
    }

    /**
     * Puts the three parts on separate lines; airline X, flight 123 and craft 320 give X, 123 and
     * 320 each on its own line. A null part prints as the text null.
     */
    private String formatBriefInfo(String airline, String flightNo, String craftCode) {
        return String.format("%s\n%s\n%s", airline, flightNo, craftCode);
    }

    /**
     * Needs the activity window attached, as its decor view provides the token the popup is shown
     * with.
     */
    public void showAtCenter() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
