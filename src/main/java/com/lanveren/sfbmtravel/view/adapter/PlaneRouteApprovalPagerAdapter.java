/*
 * Pager adapter with a single tab whose page is a PlaneRouteFragment started in approval mode
 * through the KEY_IS_APPROVAL argument.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanveren.sfbmtravel.view.fragment.PlaneRouteFragment;

/**
 * 机票待审批Fragment适配器
 */
public class PlaneRouteApprovalPagerAdapter extends FragmentPagerAdapter {

    private String [] titles = {
            "机票",
    };

    private PlaneRouteFragment planeRouteFragment;

    private PlaneRouteFragment approvalFragment;

    public PlaneRouteApprovalPagerAdapter(FragmentManager fm) {

        super(fm);

        // The fragment is created once here, with its arguments set before it is attached, and
        // getItem returns this same instance for every position.
        approvalFragment = new PlaneRouteFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_APPROVAL", true);
        approvalFragment.setArguments(bundle);
    }

    @Override
    public Fragment getItem(int i) {

        // If no fragment exists yet, a new one gets the same approval argument, so whatever
        // getItem returns is in approval mode.
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_APPROVAL", true);

        if (approvalFragment == null) {
            approvalFragment = new PlaneRouteFragment();
            approvalFragment.setArguments(bundle);
        }
        return approvalFragment;
    }

    @Override
    public int getCount() {

        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return titles[position];
    }
}
