/*
 * Single-tab pager adapter whose only page is a PlaneRouteFragment with no arguments, unlike the
 * approval pager, which sets KEY_IS_APPROVAL.
 */
package com.lanveren.sfbmtravel.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanveren.sfbmtravel.view.fragment.PlaneRouteFragment;

public class PlaneRoutePagerAdapter extends FragmentPagerAdapter {

    private String[] titles = {
            "机票",
    };

    private PlaneRouteFragment fragment;

    private PlaneRouteFragment routeFragment;

    public PlaneRoutePagerAdapter(FragmentManager fm) {

        super(fm);

        // Created once up front; getItem hands back this same instance for any position, and the
        // one-entry titles array gives a count of 1, which keeps the position at 0.
        routeFragment = new PlaneRouteFragment();
    }

    @Override
    public Fragment getItem(int i) {

        if (routeFragment == null) {

            routeFragment = new PlaneRouteFragment();
        }
        return routeFragment;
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
