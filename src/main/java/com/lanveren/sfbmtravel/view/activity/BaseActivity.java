/*
 * Base for the app's screens: each instance owns a request tag, a loading popup built on first
 * use, and a context field set in onCreate. onDestroy tears these down in a fixed order,
 * dismissing any showing popup and cancelling requests pending under the tag before the platform's
 * own destroy runs. The toolbar and refresh helpers only configure views found by id on each call,
 * so when two helpers touch the same view the last call wins.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.network.RequestQueueHolder;
import com.lanveren.sfbmtravel.widget.LoadingPopup;

/**
 * Toolbar helpers for activity layouts that include layout_toolbar (toolbar, left_button,
 * toolbar_title, toolbar_edit, right_button, right_textButton). The views are looked up when a
 * helper is called, so call them after setContentView.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * One tag per activity instance, handed to that activity's presenters as the request tag;
     * requests still pending under it when the activity is destroyed are cancelled.
     */
    protected final Object requestTag = new Object();

    /**
     * The activity itself, assigned in onCreate after super.onCreate; null until then.
     */
    protected Context context;

    /**
     * Stays null until the first showLoadingPopup, then is reused for the rest of this activity's
     * life.
     */
    private LoadingPopup loadingPopup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    protected void onDestroy() {
        // A popup still up is dismissed here so it is not left attached to the finishing
        // activity's window.
        hideLoadingPopup();
        // Drops every request still queued or in flight under this activity's tag, so none
        // delivers a response after the screen is gone.
        RequestQueueHolder.getRequestQueue(this).cancelAll(requestTag);
        super.onDestroy();
    }

    /**
     * Title plus the back arrow, which finishes this activity.
     */
    protected void setTitleWithBack(@NonNull String title) {
        TextView titleView = getToolbarTitleView();
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        ImageView leftButton = getLeftButton();
        leftButton.setImageResource(R.drawable.blue_back);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        leftButton.setVisibility(View.VISIBLE);
    }

    protected void setTitleAndColor(@NonNull String title, int colorRes) {
        TextView titleView = getToolbarTitleView();
        titleView.setText(title);
        // colorRes is resolved as a color resource id, so a raw ARGB value passed here would be
        // looked up as an id.
        titleView.setTextColor(ContextCompat.getColor(this, colorRes));
        titleView.setVisibility(View.VISIBLE);
    }

    protected void setToolbarBackground(int colorRes) {
        findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * Shares left_button with setTitleWithBack; whichever runs last decides the icon and the click
     * action.
     */
    protected void setLeftIcon(@DrawableRes int resId, View.OnClickListener listener) {
        ImageView leftButton = getLeftButton();
        leftButton.setImageResource(resId);
        leftButton.setOnClickListener(listener);
        leftButton.setVisibility(View.VISIBLE);
    }

    protected void setRightText(@NonNull String text, View.OnClickListener listener) {
        // As with the other helpers, a layout without this id yields null here and the next line
        // throws.
        TextView rightText = findViewById(R.id.right_textButton);
        rightText.setText(text);
        rightText.setOnClickListener(listener);
        rightText.setVisibility(View.VISIBLE);
    }

    protected TextView getToolbarTitleView() {
        return findViewById(R.id.toolbar_title);
    }

    protected ImageView getLeftButton() {
        return findViewById(R.id.left_button);
    }

    protected EditText getToolbarEdit() {
        return findViewById(R.id.toolbar_edit);
    }

    /**
     * Applies the shared deep_blue spinner color and the caller's refresh listener.
     */
    protected void setupRefreshLayout(SwipeRefreshLayout swipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setColorSchemeResources(R.color.deep_blue);
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    protected void showLoadingPopup() {
        if (loadingPopup == null) {
            loadingPopup = new LoadingPopup(this);
        }
        // The isShowing check turns a repeated show into a no-op while the popup is up.
        if (!loadingPopup.isShowing()) {
            loadingPopup.showAtCenter();
        }
    }

    protected void hideLoadingPopup() {
        // Does nothing when no popup was ever created or it is already hidden, which lets
        // onDestroy call it unconditionally.
        if (loadingPopup != null && loadingPopup.isShowing()) {
            loadingPopup.dismiss();
        }
    }
}
