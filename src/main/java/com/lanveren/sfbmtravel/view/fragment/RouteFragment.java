/*
 * Trips tab that sets the toolbar title, connects a PlaneRoutePagerAdapter to the view pager, and
 * shows its pages as fixed tabs. It also pushes the toolbar below the status bar.
 */
package com.lanveren.sfbmtravel.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.view.adapter.PlaneRoutePagerAdapter;

public class RouteFragment extends BaseToolbarFragment {
    private PlaneRoutePagerAdapter pagerAdapter;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.sliding_tabs)
    TabLayout mTabLayout;
    public RouteFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        ButterKnife.bind(this, view);
        setToolbarTitleText(view, "我的行程");
        setupViewPager();
        // The cast requires the toolbar's parent to be a LinearLayout; the top margin equals the
        // status bar height.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mToolbar.getLayoutParams();
        lp.setMargins(0, CommonUtils.getStatusBarHeight(getActivity()), 0, 0);
    }

    private void setupViewPager() {
        // Uses the child fragment manager, so the page fragments belong to this fragment rather
        // than to the activity.
        pagerAdapter = new PlaneRoutePagerAdapter(getChildFragmentManager());

        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager takes the tab titles from the adapter, so it must come after
        // setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
    @Bind(R.id.toolbar)
    RelativeLayout mToolbar;

}
