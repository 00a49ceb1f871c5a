/*
 * Shows flight search results for one route and drives both the one-way flow and the two-leg
 * round-trip flow. onCreate reads the route, dates and trip type from the launching intent, binds
 * the views and the list adapter, registers on the EventBus and posts a first refresh. Each
 * refresh calls the presenter's searchFlights, and the FlightSearchView callbacks either fill the
 * adapter or show the empty view, then stop the spinner. When a QueryReturnEvent arrives and an
 * outbound flight is stored on the application, returnPhase turns true, and later searches swap
 * origin and destination and use the return date.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.SfbmTravelApplication;
import com.lanveren.sfbmtravel.bean.City;
import com.lanveren.sfbmtravel.bean.FlightResult;
import com.lanveren.sfbmtravel.network.RequestQueueHolder;
import com.lanveren.sfbmtravel.presenter.BookingPresenter;
import com.lanveren.sfbmtravel.params.QueryReturnEvent;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.ToastUtil;
import com.lanveren.sfbmtravel.view.adapter.PlaneFlightAdapter;
import com.lanveren.sfbmtravel.view.callback.FlightSearchView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Calendar;

/**
 * Serves as the refresh listener for the swipe layout, the click listener for the two sort
 * headers, and the result view passed to the presenter.
 */
public class PlaneTicketQueryResultActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, FlightSearchView {

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.plane_flight_show)
    RecyclerView mPlaneFlightShow;
    @Bind(R.id.depart_flight_info)
    TextView mDepartFlightInfo;
    @Bind(R.id.empty_view)
    View mEmptyView;
    @Bind(R.id.empty_description)
    TextView mEmptyDescription;

    @Bind(R.id.time_order_contanier)
    View mTimeOrder;
    @Bind(R.id.time_order)
    TextView mTimeText;
    @Bind(R.id.time_order_image)
    ImageView mTimeImage;
    @Bind(R.id.price_order_contanier)
    View mPriceOrder;
    @Bind(R.id.price_order)
    TextView mPriceText;
    @Bind(R.id.price_order_image)
    ImageView mPriceImage;

    private PlaneFlightAdapter flightAdapter;

    // 是否是往返查询
    private boolean roundTrip = false;
    // 标志是否是返程查询阶段
    private boolean returnPhase = false;

    /**
     * Both dates and both cities come only from intent extras. returnCalendar is null for one-way
     * searches, because the query screen adds that extra only for round trips.
     */
    private Calendar departCalendar;
    private Calendar returnCalendar;
    private City departCity;
    private City arriveCity;

    private BookingPresenter flightPresenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plane_ticket_quert_result);

        flightPresenter = new BookingPresenter(this, RequestQueueHolder.getRequestQueue(this));

        // Extras must be read before setupViews, because the title and the adapter are built from
        // the cities, dates and trip flag.
        readIntentExtras();

        setupViews();

        // Registration happens after the views are bound and is paired with the unregister in
        // onDestroy, so the bus drops its reference to the finished activity.
        EventBus.getDefault().register(this);

        CommonUtils.postRefresh(this, new Handler(), new PlaneTicketResultRefreshTask(this));
    }

    @Override protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void readIntentExtras(){
        Intent intent = getIntent();
        roundTrip = intent.getBooleanExtra("KEY_IS_ROUND", false);
        departCalendar = (Calendar) intent.getSerializableExtra("KEY_DEPART_CALENDAR");
        returnCalendar = (Calendar) intent.getSerializableExtra("KEY_RETURN_CALENDAR");
        departCity = intent.getParcelableExtra("KEY_DEPART_CITY");
        arriveCity = intent.getParcelableExtra("KEY_ARRIVE_CITY");
    }

    private void setupViews(){
        ButterKnife.bind(this);

        setTitleWithBack(flightPresenter.formatRouteName(departCity, arriveCity));

        setupRefreshLayout(mSwipeRefreshLayout, this);

        mPlaneFlightShow.setLayoutManager(new LinearLayoutManager(this));
        flightAdapter = new PlaneFlightAdapter(this, departCity, arriveCity, departCalendar, returnCalendar, roundTrip);
        mPlaneFlightShow.setAdapter(flightAdapter);

        // Both sort headers share onClick, which tells them apart by view id.
        mTimeOrder.setOnClickListener(this);
        mPriceOrder.setOnClickListener(this);
    }

    /**
     * Runs on pull-to-refresh. In the return phase it searches from arriveCity to departCity on
     * the return date and keeps the current sort. Otherwise it resets the sort indicators and
     * searches the outbound leg on the depart date.
     */
    @Override public void onRefresh() {
        // 如果是返程查询阶段，则出发地与到达地颠倒
        if(returnPhase){
            flightPresenter.searchFlights(requestTag, arriveCity.getCityCode(), departCity.getCityCode(),
                    CommonUtils.formatDate(returnCalendar));
        }
        // 排序复原
        else{
            resetSortState();

            flightPresenter.searchFlights(requestTag, departCity.getCityCode(), arriveCity.getCityCode(),
                    CommonUtils.formatDate(departCalendar));
        }
    }

    // 排序复原
    private void resetSortState(){
        flightAdapter.resetSorts();

        // 初始显示价格排序图标
        mPriceText.setVisibility(View.GONE);
        // After a reset, the price header shows its cheap icon instead of its text and the time
        // header shows its text. This is the same layout the price-header branch of
        // updateOrderIndicators produces.
        mPriceImage.setVisibility(View.VISIBLE);
        mPriceImage.setBackgroundResource(R.drawable.cheap);
        mTimeText.setVisibility(View.VISIBLE);
        mTimeImage.setVisibility(View.GONE);
    }

    @Override public void onFlightSearchResult(FlightResult result) {
        // A null flight and an empty route list both count as no results. On success the empty
        // view is hidden before the adapter takes the new flight. In either case the spinner is
        // stopped afterwards.
        if(result.getFlight() != null && !CommonUtils.isEmpty(result.getFlight().getRoutes())){
            mEmptyView.setVisibility(View.GONE);
            flightAdapter.setFlight(result.getFlight());
        }else{
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyDescription.setText("无相关航班...");
        }

        hideLoading();
    }

    @Override public void showToast(String text) {
        // Null or empty messages are dropped, so callers may pass any message the presenter
        // supplies.
        if(!TextUtils.isEmpty(text)){
            ToastUtil.showShort(this, text);
        }
    }

    @Override public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override public void showError(String errorMsg) {
        showToast(errorMsg);
        // 结束加载动画
        hideLoading();
    }

    // 返程阶段
    @Subscribe public void onQueryReturnEvent(QueryReturnEvent queryReturnEvent) {
        // Acts only when an outbound flight has been stored on the application; otherwise the
        // event is ignored and the screen stays in the outbound phase.
        if(SfbmTravelApplication.departFlight != null){
            // From here on, onRefresh repeats the return search instead of the outbound one.
            returnPhase = true;

            // The adapter switches to return mode before the new search. showLoading starts the
            // spinner by hand, because this search is not triggered by a pull. The info line shows
            // the outbound leg with the original city order, while the title is built with the
            // cities reversed.
            flightAdapter.setQueryReturn(true);
            showToast("请选择返程");

            // 显示去程航班信息
            mDepartFlightInfo.setText(flightPresenter.formatDateRoute(departCity, arriveCity, departCalendar));
            mDepartFlightInfo.setVisibility(View.VISIBLE);

            // 修改标题
            setTitleWithBack(flightPresenter.formatRouteName(arriveCity, departCity));
            // 查询返程
            showLoading();

            // 出发地与到达地互换
            flightPresenter.searchFlights(requestTag, arriveCity.getCityCode(), departCity.getCityCode(),
                    CommonUtils.formatDate(returnCalendar));
        }
    }

    // 排序
    @Override public void onClick(View v) {
        // Each click toggles the adapter's sort for that header and passes the header's image, so
        // the adapter can change it. Then updateOrderIndicators swaps which header shows text and
        // which shows an icon.
        switch (v.getId()){
            case R.id.time_order_contanier:
                flightAdapter.toggleMorningSort(mTimeImage);
                break;
            case R.id.price_order_contanier:
                flightAdapter.toggleCheapSort(mPriceImage);
                break;
        }

        updateOrderIndicators(v.getId());
    }

    // 刷新排序指示器
    private void updateOrderIndicators(int id){
        // The clicked header shows its image and the other header shows its text. Ids other than
        // the two containers change nothing.
        switch (id) {
            case R.id.time_order_contanier:
                // Flag指示图片与文字顺序交替
                mPriceText.setVisibility(View.VISIBLE);
                mPriceImage.setVisibility(View.GONE);
                mTimeText.setVisibility(View.GONE);
                mTimeImage.setVisibility(View.VISIBLE);
                break;
            case R.id.price_order_contanier:
                mPriceText.setVisibility(View.GONE);
                mPriceImage.setVisibility(View.VISIBLE);
                mTimeText.setVisibility(View.VISIBLE);
                mTimeImage.setVisibility(View.GONE);
                break;
        }
    }

}
