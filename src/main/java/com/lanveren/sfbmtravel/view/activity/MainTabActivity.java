/*
 * Hosts the main screen's three bottom tabs and sends order-detail requests to the second tab. A
 * tab's fragment is created on its first selection and added under a fixed tag; after that it is
 * only shown or hidden, so the fragment fields and TAB_TAGS together track what the fragment
 * manager holds. An order id can arrive through the launch intent, onNewIntent, or a sticky
 * EventBus notification, and each path selects the route tab and starts PlaneOrderDetailActivity
 * with that id. The activity registers with EventBus at the end of onCreate and unregisters in
 * onDestroy.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.bean.NotificationEvent;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.view.fragment.IndexFragment;
import com.lanveren.sfbmtravel.view.fragment.PersonCenterFragment;
import com.lanveren.sfbmtravel.view.fragment.RouteFragment;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Entry i is the tag for tab i in selectTab, and onCreate uses the same tags to find restored
     * fragments, so the order and values must stay in step.
     */
    private static final String[] TAB_TAGS = new String[]{"index", "route", "person_center"};
    @Bind(R.id.index)
    LinearLayout mIndex;
    @Bind(R.id.order)
    LinearLayout mRoute;
    @Bind(R.id.person_center)
    LinearLayout mPersonCenter;
    private FragmentManager fragmentManager;

    private IndexFragment indexFragment;
    private PersonCenterFragment personCenterFragment;
    private RouteFragment routeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        fragmentManager = getSupportFragmentManager();

        // After recreation the fragment manager has already restored the tab fragments; finding
        // them by tag stops selectTab from adding duplicates on top of them. A lookup that finds
        // nothing leaves its field null, and that tab is then created on its first selection.
        if (savedInstanceState != null) {
            indexFragment = (IndexFragment) fragmentManager.findFragmentByTag(TAB_TAGS[0]);
            routeFragment = (RouteFragment) fragmentManager.findFragmentByTag(TAB_TAGS[1]);
            personCenterFragment = (PersonCenterFragment) fragmentManager.findFragmentByTag(TAB_TAGS[2]);
        }

        mIndex.setOnClickListener(this);
        mRoute.setOnClickListener(this);
        mPersonCenter.setOnClickListener(this);

        // first show home tab
        selectTab(0);

        // An order id in the launch intent switches to the route tab and opens the order detail on
        // top; a recreated screen keeps that intent, so it opens the detail only the first time.
        String orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        if (!TextUtils.isEmpty(orderId)) {
            Intent intent = new Intent();
            intent.putExtra("KEY_ORDER_ID", orderId);
            selectTab(1);
            if (savedInstanceState == null) CommonUtils.startActivity(intent, this, PlaneOrderDetailActivity.class);
        }

        // Registering last means tabs are ready before events arrive; because the subscriber is
        // sticky, an event posted earlier is handed to onNotificationEvent as part of
        // registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike the launch path, this opens the detail screen for every new intent that carries
        // an order id, then switches to the route tab.
        String orderId = intent.getStringExtra("KEY_ORDER_ID");
        if (!TextUtils.isEmpty(orderId)) {
            Intent i = new Intent();
            i.putExtra("KEY_ORDER_ID", orderId);
            CommonUtils.startActivity(i, this, PlaneOrderDetailActivity.class);
            selectTab(1);
        }
    }

    /**
     * Everything happens in one transaction: clear all tab highlights, hide every existing
     * fragment, then highlight and add or show only the chosen tab. For example, the first
     * selectTab(2) adds a PersonCenterFragment tagged person_center, and a later selectTab(2) just
     * shows it. An index outside 0 to 2 leaves every fragment hidden and no tab highlighted.
     */
    public void selectTab(int index) {
        // clear all selected state
        resetTabSelection();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);

        switch (index) {
            case 0:
                setTabSelected(mIndex);

                if (indexFragment == null) {
                    indexFragment = new IndexFragment();
                    transaction.add(R.id.id_content, indexFragment, TAB_TAGS[0]);
                } else {
                    transaction.show(indexFragment);
                }
                break;
            case 1:
                setTabSelected(mRoute);

                if (routeFragment == null) {
                    routeFragment = new RouteFragment();
                    transaction.add(R.id.id_content, routeFragment, TAB_TAGS[1]);
                } else {
                    transaction.show(routeFragment);
                }
                break;
            case 2:
                setTabSelected(mPersonCenter);

                if (personCenterFragment == null) {
                    personCenterFragment = new PersonCenterFragment();
                    transaction.add(R.id.id_content, personCenterFragment, TAB_TAGS[2]);
                } else {
                    transaction.show(personCenterFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets this run even after state has been saved, as can happen
        // from onNewIntent or an event; the change may then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Marks every child of the tab container as selected, so all of its children take their
     * selected look together.
     */
    private void setTabSelected(LinearLayout view) {
        int count = view.getChildCount();

        for (int i = 0; i < count; i++) {
            view.getChildAt(i).setSelected(true);
        }
    }

    /**
     * A null field means that tab's fragment has not been created yet, so it is skipped.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (indexFragment != null) {
            transaction.hide(indexFragment);
        }

        if (routeFragment != null) {
            transaction.hide(routeFragment);
        }

        if (personCenterFragment != null) {
            transaction.hide(personCenterFragment);
        }
    }

    /**
     * Resets only the first two children of each tab container, so every container must have at
     * least two children.
     */
    private void resetTabSelection() {
        int childCount = 2;

        for (int i = 0; i < childCount; i++) {
            mIndex.getChildAt(i).setSelected(false);
            mRoute.getChildAt(i).setSelected(false);
            mPersonCenter.getChildAt(i).setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.index:
                selectTab(0);
                break;
            case R.id.order:
                selectTab(1);
                break;
            case R.id.person_center:
                selectTab(2);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread; behaviorType V001 opens the order detail with the orderID extra.
     * Every event, matching or not, is then removed from the sticky store, so a later registration
     * does not handle it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNotificationEvent(NotificationEvent event) {
        UMessage msg = event.getuMessage();
        if ("V001".equals(msg.extra.get("behaviorType"))) {
            Intent intent = new Intent();
            intent.putExtra("KEY_ORDER_ID", msg.extra.get("orderID"));
            selectTab(1);
            CommonUtils.startActivity(intent, this, PlaneOrderDetailActivity.class);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }
}
