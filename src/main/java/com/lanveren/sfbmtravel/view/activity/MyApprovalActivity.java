/*
 * Shows a screen titled 我的审批 whose pages come from PlaneRouteApprovalPagerAdapter, with a
 * TabLayout mirroring the pager. onCreate sets the layout, then binds views, which fills
 * mTabLayout and mViewPager before setupTabs touches them.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.view.adapter.PlaneRouteApprovalPagerAdapter;

/**
 * Shows approval lists as tabs over a ViewPager fed by PlaneRouteApprovalPagerAdapter.
 */
public class MyApprovalActivity extends BaseActivity {



    @Bind(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    private PlaneRouteApprovalPagerAdapter approvalAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_approval);
        bindViews();
    }

    private void bindViews() {
        ButterKnife.bind(this);
        setTitleWithBack("我的审批");
        setupTabs();
    }

    /**
     * The adapter uses the support fragment manager, so its pages are fragments owned by this
     * activity. The adapter is attached before setupWithViewPager, which builds the tabs from the
     * pager's adapter.
     */
    private void setupTabs() {
        approvalAdapter = new PlaneRouteApprovalPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(approvalAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // 固定tab模式
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }


}
