/*
 * Shows the cabins of one flight leg and records the chosen flight for later booking steps.
 * buildQueryParams reads the trip from the launching intent into fields and a sorted parameter
 * map. onRefresh passes that map with requestTag to BookingPresenter, which receives this activity
 * as its view. onFlightResult stores the Flight in a static field of SfbmTravelApplication, fills
 * the header views from the first segment and hands the flight to CabinAdapter. Both the request
 * and the display read the intent fields, so buildQueryParams has to run first.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.SfbmTravelApplication;
import com.lanveren.sfbmtravel.bean.City;
import com.lanveren.sfbmtravel.bean.Flight;
import com.lanveren.sfbmtravel.bean.FlightInfo;
import com.lanveren.sfbmtravel.bean.FlightResult;
import com.lanveren.sfbmtravel.bean.Segment;
import com.lanveren.sfbmtravel.network.RequestQueueHolder;
import com.lanveren.sfbmtravel.presenter.BookingPresenter;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.ToastUtil;
import com.lanveren.sfbmtravel.view.adapter.CabinAdapter;
import com.lanveren.sfbmtravel.view.callback.FlightResultView;
import com.lanveren.sfbmtravel.widget.NoScrollListView;

import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

public class ChooseCabinActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, FlightResultView {
    @Bind(R.id.depart_date)
    TextView mDepartDate;
    @Bind(R.id.depart_time)
    TextView mDepartTime;
    @Bind(R.id.arrive_time)
    TextView mArriveTime;
    @Bind(R.id.depart_airport)
    TextView mDepartAirport;
    @Bind(R.id.arrive_airport)
    TextView mArriveAirport;
    @Bind(R.id.duration)
    TextView mDuration;
    @Bind(R.id.brief_info)
    TextView mBriefInfo;
    @Bind(R.id.depart_arrive)
    TextView mDepartArrive;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.cabin_show)
    NoScrollListView mCabinShow;

    @Bind(R.id.scroll_container)
    View mScrollContainer;

    private BookingPresenter presenter;
    private CabinAdapter cabinAdapter;

    /**
     * Built once in onCreate and reused unchanged by every refresh; as a TreeMap it keeps its keys
     * in sorted order.
     */
    private TreeMap<String, String> queryParams;
    City departCity;
    City arriveCity;
    Calendar departCalendar;
    Calendar returnCalendar;
    private String flightNo;
    /**
     * Both flags come from the intent. isRoundTrip decides which static flight slot is written,
     * while isQueryReturn swaps the cities and picks returnCalendar over departCalendar.
     */
    boolean isRoundTrip = false;
    boolean isQueryReturn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_cabin);
        // Runs before initViews and before any refresh, so the intent fields and parameters are in
        // place when onRefresh and onFlightResult read them.
        queryParams = buildQueryParams();
        initViews();
        presenter = new BookingPresenter(this, RequestQueueHolder.getRequestQueue(this));
        // Posted last, once presenter exists, because onRefresh dereferences presenter without a
        // null check.
        CommonUtils.postRefresh(this, new Handler(), new CabinRefreshTask(this));

    }

    private void initViews() {
        ButterKnife.bind(this);
        setTitleWithBack("选择舱位");
        setupRefreshLayout(mSwipeRefreshLayout, this);
        cabinAdapter = new CabinAdapter(this);
        mCabinShow.setAdapter(cabinAdapter);
        mCabinShow.setOnItemClickListener(new CabinItemClickListener(this));
    }


    /**
     * Reads the trip extras into fields and builds the request map. For example, with depart city
     * A and arrive city B, a return query sends departCityCode as B's code, arriveCityCode as A's
     * code and departDate from returnCalendar; any other query sends A to B on departCalendar.
     * Both city extras must be present, or getCityCode is called on null and throws. A missing
     * flight number is stored as a null value, which TreeMap accepts.
     */
    private TreeMap<String, String> buildQueryParams() {
        Intent intent = getIntent();
        isRoundTrip = intent.getBooleanExtra("KEY_IS_ROUND", false);
        isQueryReturn = intent.getBooleanExtra("KEY_IS_QUERY_RETURN", false);
        departCity = intent.getParcelableExtra("KEY_DEPART_CITY");
        arriveCity = intent.getParcelableExtra("KEY_ARRIVE_CITY");
        departCalendar = (Calendar) intent.getSerializableExtra("KEY_DEPART_CALENDAR");
        returnCalendar = (Calendar) intent.getSerializableExtra("KEY_RETURN_CALENDAR");
        flightNo = intent.getStringExtra("KEY_FIGHT_NO");

        TreeMap<String, String> params = new TreeMap<>();
        if (isQueryReturn) {
            //查询回程
            params.put("departCityCode", arriveCity.getCityCode());
            params.put("arriveCityCode", departCity.getCityCode());
        } else {
            //查询去程或者单程
            params.put("departCityCode", departCity.getCityCode());
            params.put("arriveCityCode", arriveCity.getCityCode());
        }
        if (isQueryReturn) {
            params.put("departDate", CommonUtils.formatDate(returnCalendar));
        } else {
            params.put("departDate", CommonUtils.formatDate(departCalendar));
        }
        params.put("flightNo", flightNo);
        return params;
    }

    /**
     * Stores the result first and then draws it. Only a round trip queried for the return leg
     * writes returnFlight; a one-way trip writes departFlight even when isQueryReturn is set.
     * hideLoading runs whether or not the flight has routes.
     */
    @Override
    public void onFlightResult(FlightResult flightResult) {
        Flight flight = flightResult.getFlight();
        if (isRoundTrip) {
            if (isQueryReturn) {
                SfbmTravelApplication.returnFlight = flight;
            } else {
                SfbmTravelApplication.departFlight = flight;
            }
        } else {
            SfbmTravelApplication.departFlight = flight;
        }
        //根据flight获取到Route以及Segment从而获取到FlightInfo，
        // 根据flight获取到机场对应机场名表及航空公司对应中文名表
        if (!CommonUtils.isEmpty(flight.getRoutes())) {
            // Only the first segment of the first route is displayed, and this expects that route
            // to hold at least one segment. The segment's flight key selects the FlightInfo from
            // the flight's map.
            Segment segment = flight.getRoutes().get(0).getSegments().get(0);
            FlightInfo flightInfo = flight.getFlights().get(segment.getFlightKey());
            Map<String, String> airportMap = flight.getAirportMap();
            Map<String, String> airlineMap = flight.getAirlineMap();

            // Airport codes become names through the flight's own airportMap; a code missing from
            // the map gives null, which the TextView shows as empty text.
            mArriveAirport.setText(airportMap.get(flightInfo.getArriveAirportCode()));
            mDepartAirport.setText(airportMap.get(flightInfo.getDepartAirportCode()));
            mDepartTime.setText(CommonUtils.formatTime(flightInfo.getDepartTime()));
            mArriveTime.setText(CommonUtils.formatTime(flightInfo.getArriveTime()));
            mDepartDate.setText(CommonUtils.formatDate(isQueryReturn ? returnCalendar : departCalendar));
            // The route label mirrors the swap in buildQueryParams, so a return leg reads from the
            // arrive city back to the depart city.
            mDepartArrive.setText(isQueryReturn ? presenter.formatRouteName(arriveCity, departCity)
                    : presenter.formatRouteName(departCity, arriveCity));
            mDuration.setText(CommonUtils.formatDuration(flightInfo.getDuration()));

            cabinAdapter.setFlight(flight);

            // Example: with a meal flag of 1 the text is the airline name, the flight number, 有餐食
            // and the craft code, separated by spaces. Any other flag value gives 无餐食.
            mBriefInfo.setText(String.format("%s %s %s餐食 %s",
                    airlineMap.get(flightInfo.getAirlineCode()),
                    flightInfo.getFlightNo(),
                    flightInfo.getIsHaveMeal() == 1 ? "有" : "无",
                    flightInfo.getCraftCode()));
            // The content container is made visible only on this path, so a result with no routes
            // leaves it untouched.
            mScrollContainer.setVisibility(View.VISIBLE);
        }
        hideLoading();
    }

    @Override
    public void showToast(String text) {
        // Null or empty messages are dropped rather than shown as blank toasts.
        if (!TextUtils.isEmpty(text)) {
            ToastUtil.showShort(this, text);
        }
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(String text) {
        showToast(text);
        // The refresh indicator is cleared on every error, including one whose message is empty
        // and shows no toast.
        hideLoading();
    }

    @Override
    public void onRefresh() {
        // Sends the same parameter map each time, so a pull to refresh repeats the original query.
        presenter.getFlightDetail(requestTag, queryParams);
    }
}
