/*
 * Lists the user's saved passengers for multiple selection and reloads them through
 * PassengerPresenter on swipe, after start and whenever a RefreshPassengerListEvent arrives. The
 * title bar's confirm button returns the selected ones as a SelectedPassengersEvent. The EventBus
 * registration made in onCreate is removed in onDestroy.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.bean.Passenger;
import com.lanveren.sfbmtravel.bean.PassengerResult;
import com.lanveren.sfbmtravel.network.RequestQueueHolder;
import com.lanveren.sfbmtravel.presenter.PassengerPresenter;
import com.lanveren.sfbmtravel.params.SelectedPassengersEvent;
import com.lanveren.sfbmtravel.params.RefreshPassengerListEvent;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.ToastUtil;
import com.lanveren.sfbmtravel.view.adapter.PlanePassengerAdapter;
import com.lanveren.sfbmtravel.view.callback.PassengerView;
import com.lanveren.sfbmtravel.widget.NoScrollListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PassengerListActivity extends BaseActivity implements SwipeRefreshLayout
        .OnRefreshListener, View.OnClickListener, PassengerView {


    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.passengers_show)
    NoScrollListView mPassengersShow;
    /**
     * Holds the displayed passengers; their isSelected flags are what confirm collects.
     */
    PlanePassengerAdapter passengerAdapter;

    @Bind(R.id.add_passenger_button)
    View mAddPassengerButton;
    private PassengerPresenter presenter;
    /**
     * Captured once in onCreate and reused for every reload.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_list);
        setupViews();
        presenter = new PassengerPresenter(this, RequestQueueHolder.getRequestQueue(this));
        userId = CommonUtils.getUser(this).getId();
        //注册刷新页面事件
        EventBus.getDefault().register(this);
        // Registration comes before the first load, so a RefreshPassengerListEvent posted meanwhile still
        // triggers a reload.
        CommonUtils.postRefresh(this, new Handler(), new PassengerListRefreshRunnable(this));
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no refresh event can reach the activity while it is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void setupViews() {

        ButterKnife.bind(this);
        setTitleWithBack("常用联系人");
        // Clicks on the confirm text come back to this activity's onClick.
        setRightText("确认", this);
        setupRefreshLayout(mSwipeRefreshLayout, this);
        passengerAdapter = new PlanePassengerAdapter(this);
        mAddPassengerButton.setOnClickListener(this);
        mPassengersShow.setAdapter(passengerAdapter);
        mPassengersShow.setOnItemClickListener(new PassengerItemClickListener(this));

    }

    @Override
    public void onPassengerResult(PassengerResult passengerResult) {
        // The adapter's list is replaced by the fetched one, then the spinner stops.
        passengerAdapter.setPassengers(passengerResult.getPassengerList().getPassengers());
        hideLoading();
    }

    @Override
    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showShort(this, message);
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
    public void showError(String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_passenger_button:
                // Opens the passenger form; once it saves or deletes, the event it posts reloads
                // this list.
                CommonUtils.startActivity(this, PassengerInfoActivity.class);
                break;
            case R.id.right_textButton:
                List<Passenger> selectedPassengers = new ArrayList<>();
                // For example, ten selected passengers trigger the toast and the screen stays
                // open. Nine or fewer, including none, are posted and the screen closes.
                for (Passenger passenger : passengerAdapter.getPassengers()) {
                    if (passenger.isSelected()) {
                        selectedPassengers.add(passenger);
                    }
                }
                if (selectedPassengers.size() > 9) {
                    showToast("最多添加9个乘客");
                    break;
                }
                EventBus.getDefault().post(new SelectedPassengersEvent(selectedPassengers));
                finish();
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Runs both on a swipe and on a RefreshPassengerListEvent event.
        presenter.getPassengers(requestTag, userId);
    }

    @Subscribe
    public void onRefreshPassengerListEvent(RefreshPassengerListEvent params) {
        // A swipe shows the spinner by itself, but an event-driven reload does not, so it is
        // turned on before the request.
        showLoading();
        onRefresh();
    }
}
