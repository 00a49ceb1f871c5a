/*
 * Order list that shows either the user's plane orders or, when the KEY_IS_APPROVAL argument is
 * true, the approval list. A refresh can come from pull-to-refresh, from a task posted after the
 * view is created, or from two EventBus events. Each of these calls onRefresh, which picks a
 * presenter by mode and passes it requestTag and the user id. Results come back through
 * PlaneOrderRefreshView: onRefreshedPlaneOrders fills the adapter and toggles the empty view,
 * showError shows a toast, and both stop the spinner. The EventBus registration lasts from
 * onCreateView to onDestroyView.
 */
package com.lanveren.sfbmtravel.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.bean.PlaneOrderSegment;
import com.lanveren.sfbmtravel.bean.User;
import com.lanveren.sfbmtravel.network.RequestQueueHolder;
import com.lanveren.sfbmtravel.params.RefreshApprovalListEvent;
import com.lanveren.sfbmtravel.params.RefreshPlaneOrderListEvent;
import com.lanveren.sfbmtravel.presenter.BookingPresenter;
import com.lanveren.sfbmtravel.presenter.OrderPresenter;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.ToastUtil;
import com.lanveren.sfbmtravel.view.adapter.PlaneOrderAdapter;
import com.lanveren.sfbmtravel.view.callback.PlaneOrderRefreshView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 机票订单fragment
 */
public class PlaneRouteFragment extends BaseToolbarFragment implements SwipeRefreshLayout.OnRefreshListener, PlaneOrderRefreshView {

    /**
     * Read in onCreateView, so a change of stored user is seen only when the view is created
     * again.
     */
    private User user;
    /**
     * Used only when approvalMode is false.
     */
    private BookingPresenter orderPresenter;
    /**
     * Used only when approvalMode is true.
     */
    private OrderPresenter approvalPresenter;
    @Bind(R.id.plane_order_show)
    RecyclerView mPlaneOrderShow;
    private PlaneOrderAdapter planeOrderAdapter;

    /**
     * Defaults to false. It is set from the arguments and also handed to the adapter, so the list
     * and the adapter agree on the mode.
     */
    private boolean approvalMode = false;
    @Bind(R.id.empty_view)
    View mEmptyView;
    @Bind(R.id.empty_description)
    TextView mEmptyDescription;

    public PlaneRouteFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events arrive only while a view
        // exists. The pairing also avoids a second register call, which EventBus rejects with an
        // exception.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            approvalMode = arguments.getBoolean("KEY_IS_APPROVAL", false);
        }
        // Both presenters share the request queue from RequestQueueHolder.
        orderPresenter = new BookingPresenter(this, RequestQueueHolder.getRequestQueue(getActivity()));
        approvalPresenter = new OrderPresenter(this, RequestQueueHolder.getRequestQueue(getActivity()));
        planeOrderAdapter = new PlaneOrderAdapter(getActivity(), approvalMode);
        user = CommonUtils.getUser(getActivity());
        View view = inflater.inflate(R.layout.fragment_plane_route, container, false);
        // initViews binds the views, so it must run after inflation and before the view is
        // returned.
        initViews(view);


        return view;
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posts the first load through CommonUtils.postRefresh instead of running it here;
        // PlaneRouteRefreshTask turns on the spinner and calls onRefresh.
        CommonUtils.postRefresh(getActivity(), new Handler(), new PlaneRouteRefreshTask(this));
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initViews(View view) {
        ButterKnife.bind(this, view);
        setupSwipeRefresh(mSwipeRefreshLayout, this);
        mPlaneOrderShow.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPlaneOrderShow.setAdapter(planeOrderAdapter);
    }

    @Override
    public void onRefresh() {
        // With no stored user or no user id, no request is sent.
        if (user != null && user.getId() != null) {
            if (approvalMode) {
                approvalPresenter.getApprovalList(requestTag, user.getId());
            } else {
                orderPresenter.getOrderList(requestTag, user.getId());
            }
        }
    }

    @Override
    public void onRefreshedPlaneOrders(List<PlaneOrderSegment> orders) {
        // A null or empty list shows the empty view. The adapter gets every list, so rows of an
        // earlier load do not stay under the empty view. The spinner stops either way.
        planeOrderAdapter.setOrders(orders);
        if (CommonUtils.isEmpty(orders)) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyDescription.setText("没有订单...");
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        hideLoading();
    }

    @Override
    public void showToast(String content) {
        // Empty messages are ignored, and isAdded ensures getActivity is not null for the toast.
        if (!TextUtils.isEmpty(content) && isAdded()) {
            ToastUtil.showShort(getActivity(), content);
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
    public void showError(String errMsg) {
        // An error also stops the spinner, the same as the success path.
        showToast(errMsg);
        hideLoading();
    }

    @Subscribe
    public void onRefreshApprovalListEvent(RefreshApprovalListEvent event) {
        // Calling onRefresh directly does not animate the spinner, so it is turned on first, the
        // same as in PlaneRouteRefreshTask.
        showLoading();
        onRefresh();
    }

    @Subscribe
    public void onRefreshPlaneOrderListEvent(RefreshPlaneOrderListEvent event) {
        showLoading();
        onRefresh();
    }

    /**
     * Declared last, but ButterKnife.bind in initViews binds it with the others, and
     * setupSwipeRefresh needs it already bound.
     */
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
}
