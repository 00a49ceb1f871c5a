/*
 * Home tab fragment that inflates its layout, binds the plane-ticket container with ButterKnife,
 * and opens QueryPlaneTicketActivity when that container is tapped. The fragment is its own click
 * listener and dispatches on the view id.
 */
package com.lanveren.sfbmtravel.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.view.activity.QueryPlaneTicketActivity;

public class IndexFragment extends BaseToolbarFragment implements View.OnClickListener {


    @Bind(R.id.plane_container)
    View mBuyPlaneTicket;

    public IndexFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        // Must run before the listener is set, because mBuyPlaneTicket stays null until binding
        // fills it.
        ButterKnife.bind(this, view);
        mBuyPlaneTicket.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plane_container:
                // isAdded skips a click that arrives after the fragment is detached, when
                // getActivity would return null.
                if (isAdded()) {
                    CommonUtils.startActivity(getActivity(), QueryPlaneTicketActivity.class);
                }
                break;
        }
    }
}
