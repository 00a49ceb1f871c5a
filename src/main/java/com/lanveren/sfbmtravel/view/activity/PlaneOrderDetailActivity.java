/*
 * Shows one flight order: it loads the order from the server, fills the route, passenger, price
 * and ticket lists, and offers order operations. onCreate binds views, reads the order id and an
 * approval flag from the launching intent, and builds two presenters. onRefresh asks the booking
 * presenter for details, which arrive in onOrderDetailResult. Button clicks go to the order
 * presenter, and each operation result passes through handleOperationResult. That method reloads
 * the details and posts an EventBus event so the matching list screen can refresh. The approval
 * flag chooses between the agree/disagree panel and the cancel/refund/change buttons, and it also
 * chooses which event is posted.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.bean.BaseResult;
import com.lanveren.sfbmtravel.bean.PlaneOrderDetail;
import com.lanveren.sfbmtravel.bean.PlaneOrderDetailResult;
import com.lanveren.sfbmtravel.bean.PlaneOrderDetailRoute;
import com.lanveren.sfbmtravel.bean.PlaneOrderDetailSegment;
import com.lanveren.sfbmtravel.bean.PlaneTicket;
import com.lanveren.sfbmtravel.bean.User;
import com.lanveren.sfbmtravel.network.RequestQueueHolder;
import com.lanveren.sfbmtravel.params.RefreshApprovalListEvent;
import com.lanveren.sfbmtravel.params.RefreshPlaneOrderListEvent;
import com.lanveren.sfbmtravel.presenter.BookingPresenter;
import com.lanveren.sfbmtravel.presenter.OrderPresenter;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.ToastUtil;
import com.lanveren.sfbmtravel.view.adapter.FlightAdapter;
import com.lanveren.sfbmtravel.view.adapter.PlaneEndorseTicketAdapter;
import com.lanveren.sfbmtravel.view.adapter.PlanePassengerInfoAdapter;
import com.lanveren.sfbmtravel.view.adapter.PlaneTicketRefundAdapter;
import com.lanveren.sfbmtravel.view.callback.PlaneOrderDetailView;
import com.lanveren.sfbmtravel.widget.NoScrollListView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh listener, click listener and presenter callback, so both presenters
 * report back into this instance.
 */
public class PlaneOrderDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, PlaneOrderDetailView {

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.return_flight_show)
    NoScrollListView mReturnFlightShow;
    @Bind(R.id.return_container)
    View mReturnContainer;
    @Bind(R.id.flight_show)
    NoScrollListView mFlightShow;
    @Bind(R.id.order_num)
    TextView mOrderNum;
    @Bind(R.id.create_date)
    TextView mCreateDate;
    @Bind(R.id.order_status)
    TextView mOrderStatus;
    @Bind(R.id.contact)
    TextView mContact;
    @Bind(R.id.phone)
    TextView mPhone;
    @Bind(R.id.plane_passenger_show)
    NoScrollListView mPlanePassengerShow;
    @Bind(R.id.total_price)
    TextView mTotalPrice;
    @Bind(R.id.depart_brief_info)
    TextView mDepartBriefInfo;
    @Bind(R.id.return_brief_info)
    TextView mReturnBriefInfo;
    @Bind(R.id.cancel_order)
    Button mCancelOrder;
    @Bind(R.id.pay_order)
    Button mPayOrder;
    @Bind(R.id.refund_order)
    Button mRefundOrder;
    @Bind(R.id.change_order)
    Button mChangeOrder;
    @Bind(R.id.audit_operation)
    View mAuditOperation;
    @Bind(R.id.agree)
    Button mAgree;
    @Bind(R.id.disagree)
    Button mDisagree;
    @Bind(R.id.container)
    View mContainer;
    @Bind(R.id.travel_aim)
    TextView mTravelAim;
    @Bind(R.id.endorse_show)
    NoScrollListView mEndorseShow;
    @Bind(R.id.refund_show)
    NoScrollListView mRefundShow;
    /**
     * Each adapter is created once in initViews and refilled on every detail result, so the lists
     * update without new adapters.
     */
    private FlightAdapter departFlightAdapter;
    private FlightAdapter returnFlightAdapter;
    private PlanePassengerInfoAdapter passengerInfoAdapter;
    private PlaneEndorseTicketAdapter endorseTicketAdapter;
    private PlaneTicketRefundAdapter refundTicketAdapter;
    /**
     * Read once from the KEY_ORDER_ID intent extra; it is sent with every detail and operation
     * request and shown as the order number.
     */
    String orderId;
    User user;
    private BookingPresenter detailPresenter;
    OrderPresenter operatePresenter;
    /**
     * Built once in onCreate and shown by the change button, so the change request runs through
     * the dialog's listener rather than directly from onClick.
     */
    AlertView endorseDialog;
    /**
     * True when launched with KEY_IS_APPROVAL; defaults to false when the extra is missing.
     */
    private boolean isApproval;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plane_order_detail);
        // Views must be bound before anything else here, because the adapters, listeners and
        // refresh layout all use the bound fields.
        initViews();
        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        // Both presenters get this activity as their view and share the same request queue, so
        // their requests can be tracked together by requestTag.
        detailPresenter = new BookingPresenter(this, RequestQueueHolder.getRequestQueue(this));
        operatePresenter = new OrderPresenter(this, RequestQueueHolder.getRequestQueue(this));
        user = CommonUtils.getUser(this);
        isApproval = getIntent().getBooleanExtra("KEY_IS_APPROVAL", false);
        endorseDialog = new AlertView("改签", getString(R.string.endorse_description)
                , getString(R.string.btncancel)
                , new String[]{getString(R.string.btnok)}, null, this, AlertView.Style.Alert, new PlaneOrderChangeListener(this)).setCancelable(true);

        // The first load is scheduled through a Handler only after the presenters, user and order
        // id are set, because onRefresh reads all of them.
        CommonUtils.postRefresh(this, new Handler(), new PlaneOrderRefreshRunnable(this));
    }

    private void initViews() {
        ButterKnife.bind(this);

        setTitleWithBack("订单详情");
        setupRefreshLayout(mSwipeRefreshLayout, this);
        departFlightAdapter = new FlightAdapter(this);
        returnFlightAdapter = new FlightAdapter(this);
        passengerInfoAdapter = new PlanePassengerInfoAdapter(this);
        endorseTicketAdapter = new PlaneEndorseTicketAdapter(this);
        refundTicketAdapter = new PlaneTicketRefundAdapter(this);
        mFlightShow.setAdapter(departFlightAdapter);
        mReturnFlightShow.setAdapter(returnFlightAdapter);
        mPlanePassengerShow.setAdapter(passengerInfoAdapter);
        mEndorseShow.setAdapter(endorseTicketAdapter);
        mRefundShow.setAdapter(refundTicketAdapter);

        mCancelOrder.setOnClickListener(this);
        mRefundOrder.setOnClickListener(this);
        mChangeOrder.setOnClickListener(this);
        mAgree.setOnClickListener(this);
        mDisagree.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        // A request is sent only when both the order id and the user id are present; otherwise the
        // call does nothing.
        if (orderId != null & user.getId() != null) {
            detailPresenter.getOrderDetail(requestTag, orderId, user.getId());
        }
    }

    @Override
    public void onOrderDetailResult(PlaneOrderDetailResult result) {
        // Filled from both routes and then given to the two ticket adapters in one call each.
        List<PlaneTicket> resignTickets = new ArrayList<>();
        List<PlaneTicket> refundTickets = new ArrayList<>();
        PlaneOrderDetail detail = result.getPlaneOrderDetail();
        departFlightAdapter.setSegments(detail.getDepartRoute().getPlaneOrderDetailSegments());
        PlaneOrderDetailRoute returnRoute = detail.getReturnRoute();
        // The return section and its brief info are set only when a return route exists; a one-way
        // order leaves that container at its layout visibility.
        if (returnRoute != null) {
            mReturnContainer.setVisibility(View.VISIBLE);
            mReturnBriefInfo.setText(returnRoute.getDepartCity() + "-" + returnRoute.getArriveCity());
            returnFlightAdapter.setSegments(returnRoute.getPlaneOrderDetailSegments());
            // Return-route tickets are added before depart-route tickets. For example, one change
            // ticket on the return route and two on the depart route give the list [return,
            // depart1, depart2].
            collectResignTickets(resignTickets, returnRoute);
            collectRefundTickets(refundTickets, returnRoute);
        }
        passengerInfoAdapter.setPassengers(detail.getPassengers());

        mOrderNum.setText(orderId);
        mCreateDate.setText(CommonUtils.formatDate(detail.getCtime()));
        mTotalPrice.setText(CommonUtils.formatPrice(detail.getOrderPrice()));
        mOrderStatus.setText(detail.getStatus());
        mContact.setText(detail.getContacterName());
        mPhone.setText(detail.getContacterMobile());
        PlaneOrderDetailRoute departRoute = detail.getDepartRoute();
        mDepartBriefInfo.setText(departRoute.getDepartCity() + "-" + departRoute.getArriveCity());
        mTravelAim.setText(detail.getReason());

        collectResignTickets(resignTickets, departRoute);
        collectRefundTickets(refundTickets, departRoute);
        endorseTicketAdapter.setTickets(resignTickets);
        refundTicketAdapter.setTickets(refundTickets);
        // The spinner stops only after every view has been filled, so a failure while reading the
        // detail leaves it running.
        hideLoading();
        // Approval mode shows only the audit panel when the order can be reviewed. The owner mode
        // sets cancel, refund and change visibility from the order's flags, and the audit panel
        // keeps its layout visibility.
        if (isApproval) {
            if (detail.isReview()) {
                mAuditOperation.setVisibility(View.VISIBLE);
            } else {
                mAuditOperation.setVisibility(View.GONE);
            }
        } else {
            if (detail.isCancel()) {
                mCancelOrder.setVisibility(View.VISIBLE);
            } else {
                mCancelOrder.setVisibility(View.GONE);
            }
            if (detail.isRefund()) {
                mRefundOrder.setVisibility(View.VISIBLE);
            } else {
                mRefundOrder.setVisibility(View.GONE);
            }
            if (detail.isResign()) {
                mChangeOrder.setVisibility(View.VISIBLE);
            } else {
                mChangeOrder.setVisibility(View.GONE);
            }
        }
        // The main content is revealed only after the first successful load.
        mContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Walks every segment and ticket of the route and appends tickets flagged for change to the
     * caller's list. It also sets each added ticket's segment, which changes the ticket objects
     * held by the result.
     */
    private void collectResignTickets(List<PlaneTicket> resignTickets, PlaneOrderDetailRoute route) {
        for (PlaneOrderDetailSegment detailSegment : route.getPlaneOrderDetailSegments()) {
            for (PlaneTicket ticket : detailSegment.getPlaneTickets()) {
                if (ticket.isResign()) {
                    ticket.setPlaneOrderDetailSegment(detailSegment);
                    resignTickets.add(ticket);
                }
            }
        }
    }

    /**
     * Works the same way as collectResignTickets, but selects tickets flagged for refund.
     */
    private void collectRefundTickets(List<PlaneTicket> refundTickets, PlaneOrderDetailRoute route) {
        for (PlaneOrderDetailSegment detailSegment : route.getPlaneOrderDetailSegments()) {
            for (PlaneTicket ticket : detailSegment.getPlaneTickets()) {
                if (ticket.isRefund()) {
                    ticket.setPlaneOrderDetailSegment(detailSegment);
                    refundTickets.add(ticket);
                }
            }
        }
    }

    @Override
    public void onCancelResult(BaseResult result) {
        // All five operation callbacks share one handler, so a result is treated the same
        // whichever operation produced it.
        handleOperationResult(result);
    }

    @Override
    public void onRefundResult(BaseResult result) {
        handleOperationResult(result);
    }

    @Override
    public void onChangeResult(BaseResult result) {
        handleOperationResult(result);
    }

    @Override
    public void onAgreeResult(BaseResult result) {
        handleOperationResult(result);
    }

    @Override
    public void onDisagreeResult(BaseResult result) {
        handleOperationResult(result);
    }

    @Override
    public void showToast(String info) {
        // Empty or null messages are dropped, so callers can pass a server message without
        // checking it.
        if (!TextUtils.isEmpty(info)) {
            ToastUtil.showShort(this, info);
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
    public void showError(String error) {
        // Error text is shown, and the spinner is stopped so the user can pull to retry.
        showToast(error);
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        // Cancel, refund, agree and disagree each start the spinner and send the order and user
        // ids right away. Change only opens the confirmation dialog.
        switch (v.getId()) {
            case R.id.cancel_order:
                showLoading();
                operatePresenter.cancelOrder(requestTag, orderId, user.getId());
                break;
            case R.id.refund_order:
                showLoading();
                operatePresenter.refundOrder(requestTag, orderId, user.getId());
                break;
            case R.id.change_order:
                endorseDialog.show();
                break;
            case R.id.disagree:
                showLoading();
                operatePresenter.disagreeOrder(requestTag, orderId, user.getId());
                break;
            case R.id.agree:
                showLoading();
                operatePresenter.agreeOrder(requestTag, orderId, user.getId());
                break;
            default:
                break;
        }
    }

    private void handleOperationResult(BaseResult result) {
        // Two toasts may appear: the fixed success text first, then the server's message if it is
        // non-empty.
        showToast("操作成功");
        showToast(result.getMsg());
        // The spinner is started and the detail is reloaded, so the buttons and status reflect the
        // order's new state.
        showLoading();
        onRefresh();
        // Notify subscribers that the order has changed
        if (isApproval) {
            EventBus.getDefault().post(new RefreshApprovalListEvent());
        } else {
            EventBus.getDefault().post(new RefreshPlaneOrderListEvent());
        }
    }
}
