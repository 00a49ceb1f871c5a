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

/**
 * Full-screen popup showing the outbound flight and an optional return flight. Tapping the
 * container dismisses it.
 */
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
    TextView rflyTime;
    @Bind(R.id.r_depart_time)
    TextView rdepartTime;
    @Bind(R.id.r_arrive_time)
    TextView rarriveTime;
    @Bind(R.id.r_depart_airport)
    TextView rdepartAirport;
    @Bind(R.id.r_arrive_airport)
    TextView rarriveAirport;
    @Bind(R.id.r_brief_info)
    TextView rbriefInfo;
    @Bind(R.id.return_brief_info)
    TextView returnbriefinfo;
    @Bind(R.id.return_info)
    View returnInfo;
    @Bind(R.id.container)
    View mCotainer;
    private Activity activity;

    /**
     * flight, info, both cities and departCalendar must be non-null. When info2 is non-null,
     * flight2 and rCalendar must be non-null too.
     */
    public PopupPlaneOrderDetail(Activity activity, Flight flight, FlightInfo info, Flight flight2, FlightInfo info2, City departCity, City arriveCity, Calendar departCalendar, Calendar rCalendar) {
        super(activity);
        this.activity = activity;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.plane_order_detail, null);
        setContentView(contentView);
        // Must run before any bound field is used below. It fails if the layout lacks a required
        // id.
        ButterKnife.bind(this, contentView);
        BookingPresenter bookingPresenter = new BookingPresenter();
        //go info
        flyTime.setText(CommonUtils.formatDuration(info.getDuration()));
        departTime.setText(CommonUtils.formatTime(info.getDepartTime()));
        arriveTime.setText(CommonUtils.formatTime(info.getArriveTime()));
        // A code missing from the airport map yields null text, with no fallback.
        departAirport.setText(flight.getAirportMap().get(info.getDepartAirportCode()));
        arriveAirport.setText(flight.getAirportMap().get(info.getArriveAirportCode()));
        briefInfo.setText(formatBriefInfo(flight.getAirlineMap().get(info.getAirlineCode()), info.getFlightNo(), info.getCraftCode()));
        departBriefInfo.setText(bookingPresenter.formatDateRoute(departCity, arriveCity, departCalendar));
        //backinfo
        if ( info2 != null) {
            returnInfo.setVisibility(View.VISIBLE);
            rflyTime.setText(CommonUtils.formatDuration(info2.getDuration()));
            rdepartTime.setText(CommonUtils.formatTime(info2.getDepartTime()));
            rarriveTime.setText(CommonUtils.formatTime(info2.getArriveTime()));
            rdepartAirport.setText(flight2.getAirportMap().get(info2.getDepartAirportCode()));
            rarriveAirport.setText(flight2.getAirportMap().get(info2.getArriveAirportCode()));
            rbriefInfo.setText(formatBriefInfo(flight2.getAirlineMap().get(info2.getAirlineCode()), info2.getFlightNo(), info2.getCraftCode()));
            // The return route swaps the cities, so it reads arrive to depart.
            returnbriefinfo.setText(bookingPresenter.formatDateRoute(arriveCity, departCity, rCalendar));
        }

        mCotainer.setOnClickListener(new PlaneOrderDetailDismissListener(this));
    }

    /**
     * Gives three lines, for example ("A", "1", "B") becomes "A\n1\nB". A null argument prints as
     * "null".
     */
    private String formatBriefInfo(String airline, String flightNo, String craftCode) {
        return String.format("%s\n%s\n%s", airline, flightNo, craftCode);
    }

    /**
     * Anchors to the decor view, so the activity window must already be attached.
     */
    public void showAtCenter() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
