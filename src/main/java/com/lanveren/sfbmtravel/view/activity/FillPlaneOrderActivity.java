/*
 * Order entry screen for booking a one-way or round-trip flight. onCreate reads the cities, dates
 * and trip type from the intent and loads the saved contact. It binds the views and calls
 * fillFlightInfo, which takes the chosen search results from static fields on
 * SfbmTravelApplication and works out per-person adult, child, infant and insurance prices.
 * Passengers arrive later through an EventBus event; that event, a passenger deletion or an
 * insurance toggle each recompute totalPrice and show it on the submit button. Submit checks the
 * form, fills a sorted parameter map through the presenter and books the flight; on success
 * onFlightBookResult clears the static selections and opens MainTabActivity.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.SfbmTravelApplication;
import com.lanveren.sfbmtravel.bean.Cabin;
import com.lanveren.sfbmtravel.bean.City;
import com.lanveren.sfbmtravel.bean.Contacter;
import com.lanveren.sfbmtravel.bean.SubmitOrderResult;
import com.lanveren.sfbmtravel.bean.FlightInfo;
import com.lanveren.sfbmtravel.bean.Passenger;
import com.lanveren.sfbmtravel.bean.PriceParam;
import com.lanveren.sfbmtravel.bean.RouteParam;
import com.lanveren.sfbmtravel.bean.User;
import com.lanveren.sfbmtravel.network.RequestQueueHolder;
import com.lanveren.sfbmtravel.presenter.BookingPresenter;
import com.lanveren.sfbmtravel.params.RefreshPlaneOrderListEvent;
import com.lanveren.sfbmtravel.params.SelectedPassengersEvent;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.ToastUtil;
import com.lanveren.sfbmtravel.view.adapter.SelectedPassengerAdapter;
import com.lanveren.sfbmtravel.view.callback.FlightBookView;
import com.lanveren.sfbmtravel.widget.NoScrollListView;
import com.lanveren.sfbmtravel.widget.PopupPlaneOrderDetail;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

public class FillPlaneOrderActivity extends BaseActivity
        implements View.OnClickListener, FlightBookView, SelectedPassengerAdapter.OnDeleteListener {
    @Bind(R.id.depart_flight_info) TextView mDepartFlightInformation;
    @Bind(R.id.submit_apply) Button mSubmitApply;
    @Bind(R.id.passenger_container) View mChoosePassenger;
    @Bind(R.id.passengers_show) NoScrollListView mPassengersShow;
    @Bind(R.id.adult_price) TextView mAdultPrice;
    @Bind(R.id.child_price) TextView mChildPrice;
    @Bind(R.id.infant_price) TextView mInfantPrice;
    @Bind(R.id.adult) TextView mAdult;
    @Bind(R.id.child) TextView mChild;
    @Bind(R.id.refund_tip) TextView mInfant;
    @Bind(R.id.mobile) EditText mContactMobile;
    @Bind(R.id.travel_aim) TextView mTravelAim;
    @Bind(R.id.name) EditText mContactName;
    @Bind(R.id.return_flight_brief_info) View mReturnFlightBriefInfo;
    @Bind(R.id.return_flight_info) TextView mReturnFlightInformation;
    @Bind(R.id.cabin) TextView mCabin;
    @Bind(R.id.head_flight_brief_info) View mHead;
    @Bind(R.id.insurance_detail) TextView mInsuranceDetail;
    @Bind(R.id.insurance) CheckBox mInsurance;
    @Bind(R.id.insurance_description) TextView mInsuranceDescription;
    /**
     * 是否往返，如果正常只显示去程，不显示往返
     */
    boolean isRoundTrip = false;
    /**
     * Order total shown on the submit button. Only calculateTotal changes it, and submit sends it
     * unchanged as the first PriceParam value.
     */
    long totalPrice;
    /**
     * Per-person insurance in the same units as the prices; a round trip adds both cabins' values.
     * fillFlightInfo displays it divided by 100 with integer division, so 6050 shows as 60.
     */
    long insurancePrice;
    /**
     * 单人全价(单程或往返)
     */
    private long adultPrice;
    /**
     * 单个儿童全价(单程或往返)
     */
    private long childPrice;
    /**
     * 单个婴儿全价(单程或往返)
     */
    private long infantPrice;

    /**
     * Created first in onCreate because loadIntentData already calls it to load the saved contact.
     */
    private BookingPresenter orderPresenter;

    private City departCity;
    private City arriveCity;

    private Calendar departCalendar;
    /**
     * Comes from KEY_RETURN_CALENDAR and stays null when the intent has no such extra. The one-way
     * branch still passes it to the detail popup.
     */
    private Calendar returnCalendar;

    private FlightInfo departFlight;
    private FlightInfo returnFlight;

    private Cabin departCabin;
    /**
     * Set only in the round-trip branch and null otherwise. Submit passes it to the presenter's
     * fare sum in both cases.
     */
    private Cabin returnCabin;

    private User user;
    private Contacter contacter;

    private SelectedPassengerAdapter passengerAdapter;
    private PopupPlaneOrderDetail orderDetailPopup;
    /**
     * Starts empty, and each SelectedPassengersEvent replaces it with a new list. Submit refuses
     * to send while it is empty.
     */
    private List<Passenger> passengers = new ArrayList<>();

    private String departRouteKey;
    /**
     * Read from the first route of the return search result and only set for round trips; submit
     * uses it only when isRoundTrip is true.
     */
    private String returnRouteKey;

    /**
     * The order matters: the presenter must exist before loadIntentData asks it for the contact.
     * loadIntentData must run before initViews, because initViews formats the cities and date and
     * fills in the contact. Registration comes last, once the adapter that the event handler uses
     * already exists.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_plane_order);
        orderPresenter = new BookingPresenter(this, RequestQueueHolder.getRequestQueue(this));
        loadIntentData();
        initViews();
            /*
            注册eventbus，接收已选乘机人事件
             */
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters before super.onDestroy, so no passenger event can reach a destroyed activity.
     */
    @Override protected void onDestroy() {
            /*
            注销eventbus
             */
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Missing extras leave fields at their defaults: false for the trip type, and null for the
     * cities and calendars.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        this.isRoundTrip = intent.getBooleanExtra("KEY_IS_ROUND", false);
        this.departCity = intent.getParcelableExtra("KEY_DEPART_CITY");
        this.arriveCity = intent.getParcelableExtra("KEY_ARRIVE_CITY");
        this.departCalendar = (Calendar) intent.getSerializableExtra("KEY_DEPART_CALENDAR");
        this.returnCalendar = (Calendar) intent.getSerializableExtra("KEY_RETURN_CALENDAR");
        this.user = CommonUtils.getUser(this);
        this.contacter = orderPresenter.loadContacter(this);
    }

    private void initViews() {
        setTitleWithBack("填写订单");
        // Fills every @Bind field. All view access below this line depends on it running first.
        ButterKnife.bind(this);
        mDepartFlightInformation.setText(
                orderPresenter.formatDateRoute(departCity, arriveCity, departCalendar));
        passengerAdapter = new SelectedPassengerAdapter(this, this);
        mPassengersShow.setAdapter(passengerAdapter);
        mSubmitApply.setOnClickListener(this);
        mChoosePassenger.setOnClickListener(this);
        mHead.setOnClickListener(this);
        mInsuranceDetail.setOnClickListener(this);
        // Recomputes the total with the full per-person insurance when checked, or with zero when
        // unchecked, then updates the button label.
        mInsurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    calculateTotal(insurancePrice, isRoundTrip);
                } else {
                    calculateTotal(0L, isRoundTrip);
                }
                updateSubmitText(totalPrice);
            }
        });

        fillFlightInfo();
    }

    /**
     * Prefills the contact, then takes one of two pricing paths. If the needed static search
     * result is null, the method returns early: prices and insurancePrice stay 0 and
     * orderDetailPopup stays null, so a header tap does nothing.
     */
    private void fillFlightInfo() {
        if (this.contacter != null) {
            mContactName.setText(contacter.getName());
            mContactMobile.setText(contacter.getMobile());
        }
        if (isRoundTrip) {
            mReturnFlightBriefInfo.setVisibility(View.VISIBLE);
            mReturnFlightInformation.setText(
                    orderPresenter.formatDateRoute(arriveCity, departCity, returnCalendar));
            if (SfbmTravelApplication.departFlight == null
                    || SfbmTravelApplication.returnFlight == null) return;
            // Only the first segment of the first route is read. Its flight key picks the
            // FlightInfo out of the result's flights map.
            String departFlightKey = SfbmTravelApplication.departFlight.getRoutes()
                    .get(0)
                    .getSegments()
                    .get(0)
                    .getFlightKey();
            departFlight = SfbmTravelApplication.departFlight.getFlights().get(departFlightKey);
            String returnFlightKey = SfbmTravelApplication.returnFlight.getRoutes()
                    .get(0)
                    .getSegments()
                    .get(0)
                    .getFlightKey();
            returnFlight = SfbmTravelApplication.returnFlight.getFlights().get(returnFlightKey);
            // For round trips the cabin indexes come from static fields on SfbmTravelApplication,
            // while the one-way path reads them from the intent.
            departCabin = departFlight.getCabins().get(SfbmTravelApplication.departCabinPosition);
            returnCabin = returnFlight.getCabins().get(SfbmTravelApplication.returnCabinPosition);
            this.adultPrice = orderPresenter.getAdultRoundTripTotal(departFlight, departCabin, returnFlight, returnCabin);
            this.childPrice = orderPresenter.getChildRoundTripTotal(departFlight, departCabin, returnFlight, returnCabin);
            this.infantPrice = orderPresenter.getBabyRoundTripTotal(departFlight, departCabin, returnFlight, returnCabin);
            mAdultPrice.setText(CommonUtils.formatPrice(adultPrice));
            mChildPrice.setText(CommonUtils.formatPrice(childPrice));
            mInfantPrice.setText(CommonUtils.formatPrice(infantPrice));

            // The first argument 1, 2 or 3 produces the fare lines shown in mAdult, mChild and
            // mInfant respectively.
            mAdult.setText(
                    orderPresenter.formatRoundTripFare(1, departFlight, departCabin, returnFlight,
                            returnCabin));
            mChild.setText(
                    orderPresenter.formatRoundTripFare(2, departFlight, departCabin, returnFlight,
                            returnCabin));
            mInfant.setText(
                    orderPresenter.formatRoundTripFare(3, departFlight, departCabin, returnFlight,
                            returnCabin));
            this.departRouteKey = SfbmTravelApplication.departFlight.getRoutes().get(0).getRouteKey();
            this.returnRouteKey = SfbmTravelApplication.returnFlight.getRoutes().get(0).getRouteKey();
            // Shows only the depart cabin's class name, even on a round trip.
            mCabin.setText(departCabin.getCabinClassName());

            orderDetailPopup = new PopupPlaneOrderDetail(this,
                    SfbmTravelApplication.departFlight, departFlight, SfbmTravelApplication.returnFlight,
                    returnFlight, departCity, arriveCity, departCalendar, returnCalendar);
            // Adds both legs' per-person insurance. For example, 3000 + 3000 = 6000, which the
            // description shows as 60.
            insurancePrice = departCabin.getInsurePrice() + returnCabin.getInsurePrice();
            mInsuranceDescription.setText(String.format("航空意外险%s元/人", insurancePrice / 100));
            // Only the depart cabin's isForceInsure flag is checked. When it equals 1 the checkbox
            // no longer responds to taps.
            if (departCabin.getIsForceInsure() == 1) mInsurance.setClickable(false);
        } else {

            // Defaults to cabin index 0 when the intent has no KEY_DEPART_CABIN_POSITION.
            int cabinPosition = getIntent().getIntExtra("KEY_DEPART_CABIN_POSITION", 0);
            if (SfbmTravelApplication.departFlight == null) return;
            String flightKey = SfbmTravelApplication.departFlight.getRoutes()
                    .get(0)
                    .getSegments()
                    .get(0)
                    .getFlightKey();
            departFlight = SfbmTravelApplication.departFlight.getFlights().get(flightKey);
            adultPrice = orderPresenter.getAdultTotal(departFlight, cabinPosition);
            childPrice = orderPresenter.getChildTotal(departFlight, cabinPosition);
            infantPrice = orderPresenter.getBabyTotal(departFlight, cabinPosition);
            mAdultPrice.setText(CommonUtils.formatPrice(adultPrice));
            mChildPrice.setText(CommonUtils.formatPrice(childPrice));
            mInfantPrice.setText(CommonUtils.formatPrice(infantPrice));
            mAdult.setText(orderPresenter.formatFareLine(1, departFlight, cabinPosition));
            mChild.setText(orderPresenter.formatFareLine(2, departFlight, cabinPosition));
            mInfant.setText(orderPresenter.formatFareLine(3, departFlight, cabinPosition));
            this.departRouteKey = SfbmTravelApplication.departFlight.getRoutes().get(0).getRouteKey();
            // The same cabinPosition that priced the fares chooses the cabin sent at submit and
            // shown in mCabin.
            departCabin = departFlight.getCabins().get(cabinPosition);
            mCabin.setText(departCabin.getCabinClassName());
            orderDetailPopup = new PopupPlaneOrderDetail(this,
                    SfbmTravelApplication.departFlight, departFlight, null, null, departCity,
                    arriveCity, departCalendar, returnCalendar);
            insurancePrice = departCabin.getInsurePrice();
            mInsuranceDescription.setText(String.format("航空意外险%s元/人", insurancePrice / 100));
           /*
            如果有些特殊单程机票，必须购买保险，此字段有值，需要在此做一些处理
            */
            if (departCabin.getIsForceInsure() == 1) mInsurance.setClickable(false);
        }
    }

    /**
     * Clears the static flight selections so later screens do not reuse them. It then posts
     * RefreshPlaneOrderListEvent for any subscribers and opens MainTabActivity with the new order
     * id. Finally it closes this screen.
     */
    @Override public void onFlightBookResult(SubmitOrderResult result) {
        SfbmTravelApplication.departFlight = null;
        SfbmTravelApplication.returnFlight = null;
        hideLoading();
        Intent intent = new Intent();
        intent.putExtra("KEY_ORDER_ID", result.getSubmitOrder().getOrderID());
        EventBus.getDefault().post(new RefreshPlaneOrderListEvent());
        CommonUtils.startActivity(intent, this, MainTabActivity.class);
        finish();
    }

    /**
     * Null or empty messages are ignored, so callers can pass through server text without checking
     * it first.
     */
    @Override public void showToast(String info) {
        if (!TextUtils.isEmpty(info)) ToastUtil.showShort(this, info);
    }

    @Override public void showLoading() {
    }

    @Override public void hideLoading() {
    }

    /**
     * Errors are shown as short toasts through the same empty-message filter.
     */
    @Override public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Submit checks, in order: contact name, mobile presence, mobile format, at least one
     * passenger, then travel purpose. The first check that fails shows its toast and breaks, so no
     * request is sent.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_apply:
                final String name = mContactName.getText().toString().trim();
                final String mobile = mContactMobile.getText().toString().trim();
                String aim = mTravelAim.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    showToast("请填写联系人姓名");
                    break;
                }
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请填写联系人手机号码");
                    break;
                }
                if (!CommonUtils.isMobileNumber(mobile)) {
                    showToast("手机号码格式不正确");
                    break;
                }
                if (CommonUtils.isEmpty(passengers)) {
                    showToast("请添加乘客");
                    break;
                }

                if (TextUtils.isEmpty(aim)) {
                    showToast("请填写出行目的");
                    break;
                }

                showLoading();
                // The contact is saved before the request is built, so it is stored even if
                // booking later fails.
                orderPresenter.saveContacter(this, name, mobile);
                // A TreeMap keeps the keys sorted. The fixed flags are sent as the strings "0" or
                // "1".
                TreeMap<String, String> params = new TreeMap<>();
                params.put("merchantID", "4");
                params.put("userID", user.getId());
                params.put("isPrivate", "0");
                params.put("isInsured", mInsurance.isChecked() ? "1" : "0");
                params.put("isInvoice", "0");
                params.put("isRound", isRoundTrip ? "1" : "0");
                params.put("reason", aim);

                // The return leg below reuses the builder with the cities swapped and the return
                // date, route key, cabin and flight.
                RouteParam departParams =
                        buildRouteParam(departCity, arriveCity, departCalendar, departRouteKey,
                                departCabin, departFlight);
                if (isRoundTrip) {
                    RouteParam returnParams =
                            buildRouteParam(arriveCity, departCity, returnCalendar, returnRouteKey,
                                    returnCabin, returnFlight);
                    orderPresenter.putReturnRoute(params, returnParams);
                }
                /*
                价格计算
                 */
                long cabinFare = orderPresenter.sumCabinFares(passengers, departCabin, returnCabin);
                // Each tax is summed over the passenger list by the presenter. On one-way trips
                // the return arguments are null.
                long airportTax = orderPresenter.sumAirportTaxes(passengers, departFlight, returnFlight);
                long oilTax = orderPresenter.sumOilTaxes(passengers, departFlight, returnFlight);
                // insurancePrice already covers both legs of a round trip. For example, two
                // passengers at 6000 give 12000.
                long insurance = 0L;

                if (mInsurance.isChecked()) {
                    insurance = passengers.size() * insurancePrice;
                }
                // totalPrice is the value last shown on the button; the fare parts and insurance
                // are recomputed here. The last component is always 0.
                PriceParam priceParam =
                        new PriceParam(totalPrice, cabinFare, airportTax, oilTax, insurance, 0L);
                /*
                提交订单
                 */
                orderPresenter.putContacter(params, name, mobile)
                        .putPassengers(params, passengers)
                        .putPrice(params, priceParam)
                        .putDepartRoute(params, departParams);
                // The presenter received this activity as its FlightBookView, and
                // onFlightBookResult and showError here handle the outcome.
                orderPresenter.bookFlight(requestTag, params);
                break;
            case R.id.head_flight_brief_info:
                // Null when fillFlightInfo returned early, in which case the tap is ignored.
                if (orderDetailPopup != null) orderDetailPopup.showAtCenter();
                break;
            case R.id.passenger_container:
                // Nothing is read back here; the passenger list changes only in
                // onSendSelectedPassengersEvent.
                CommonUtils.startActivity(this, PassengerListActivity.class);
                break;
            case R.id.insurance_detail:
                Intent intent = new Intent();
                // Passes the per-person insurance price as a long extra.
                intent.putExtra("KEY_INSURANCE", insurancePrice);
                CommonUtils.startActivity(intent, this, WebViewActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The same builder serves both legs.
     * The passed FlightInfo is changed in place by setting its cabin, and the route always carries
     * exactly one segment.
     */
    @android.support.annotation.NonNull private RouteParam buildRouteParam(City departCity, City arriveCity, Calendar departCalendar,
            String routeKey, Cabin cabin, FlightInfo flight) {
        RouteParam routeParam = new RouteParam();
        routeParam.setDepartCityCode(departCity.getCityCode());
        routeParam.setArriveCityCode(arriveCity.getCityCode());
        routeParam.setDepartDate(CommonUtils.formatDate(departCalendar));

        routeParam.setRouteKey(routeKey);
        flight.setCabin(cabin);
        List<FlightInfo> flightInfos = new ArrayList<>();
        flightInfos.add(flight);
        routeParam.setSegments(flightInfos);
        return routeParam;
    }

    /**
     * 接收已选乘机人，刷新列表和总价
     */
    @Subscribe public void onSendSelectedPassengersEvent(SelectedPassengersEvent event) {
        // Replaces the list reference and hands the same object to the adapter. The total is then
        // recomputed with insurance included only if the box is checked.
        passengers = event.getPassengers();
        passengerAdapter.setPassengers(passengers);
        if (mInsurance.isChecked()) {
            calculateTotal(insurancePrice, isRoundTrip);
        } else {
            calculateTotal(0L, isRoundTrip);
        }
        updateSubmitText(totalPrice);
    }

    /**
     * The result goes into the totalPrice field instead of being returned, so every caller follows
     * up with updateSubmitText. The insurance argument is the per-person amount or 0, and the
     * presenter combines it with the three per-person prices over the passenger list.
     */
    private void calculateTotal(long insurancePrice, boolean isRoundTrip) {
        totalPrice = orderPresenter.sumPassengerFares(passengers, adultPrice, childPrice, infantPrice,
                insurancePrice);
    }

    /**
     * Called from the adapter's delete callback. It repeats the recompute used for the insurance
     * toggle, based on the current checkbox state.
     */
    @Override public void onPassengerDeleted() {
        calculateTotal(mInsurance.isChecked() ? insurancePrice : 0L, isRoundTrip);
        updateSubmitText(totalPrice);
    }

    /**
     * The parameter hides the field with the same name. The label is the fixed prefix followed by
     * the formatted total.
     */
    private void updateSubmitText(long totalPrice) {
        this.mSubmitApply.setText("提交审批 " + CommonUtils.formatPrice(totalPrice));
    }
}
