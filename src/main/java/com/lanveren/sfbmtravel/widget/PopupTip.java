/*
 * Full-screen popup showing one message in its tip view; the layout is inflated and bound once in
 * the constructor, showTip can be called repeatedly to change the text and display it, and a click
 * on the container dismisses it.
 */
package com.lanveren.sfbmtravel.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class PopupTip extends PopupWindow {
    private Activity activity;
    @Bind(R.id.tip)
    TextView mTip;
    @Bind(R.id.container)
    View mContainer;

    public PopupTip(Activity activity) {
        this.activity = activity;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_passenger_tip, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        // The listener only calls dismiss, so the same instance can be shown again through
        // showTip.
        mContainer.setOnClickListener(new PopupTipDismissListener(this));
    }

    public void showTip(String tip) {
        mTip.setText(tip);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
