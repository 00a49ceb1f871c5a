/*
 * Shows a full-screen, transparent popup holding a circular progress indicator tinted deep blue
 * over an activity's window; the constructor builds the content once and showAtCenter displays it.
 */
package com.lanveren.sfbmtravel.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.lanveren.sfbmtravel.R;

public class LoadingPopup extends PopupWindow {
    /**
     * Kept so showAtCenter can anchor the popup to this activity's decor view.
     */
    private Activity activity;

    public LoadingPopup(Activity activity) {
        this.activity = activity;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The transparent background leaves the activity visible around the indicator.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(activity).inflate(R.layout.load, null);
        // The load layout must contain a CircleProgressBar with this id, or the call
        // fails.
        CircleProgressBar bar = contentView.findViewById(R.id.progressbar);
        bar.setColorSchemeResources(R.color.deep_blue);
        setContentView(contentView);

    }

    public void showAtCenter() {
        // The decor view supplies the window token, so the activity's window must already be
        // attached when this is called.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
