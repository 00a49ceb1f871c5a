/*
 * Base fragment that gives subclasses helpers to fill a shared toolbar layout (title text, left
 * and right image buttons, a right text button), a swipe-refresh setup, and a request tag for each
 * instance. Each toolbar helper looks up its view by a fixed id inside the view passed in. The
 * inflated layout must therefore contain that id, or findViewById returns null and the next call
 * throws. The helpers only make views visible and never hide them.
 */
package com.lanveren.sfbmtravel.view.fragment;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveren.sfbmtravel.R;

public class BaseToolbarFragment extends Fragment {

    /**
     * One request tag per fragment instance, handed to that fragment's presenters.
     */
    protected final Object requestTag = new Object();

    /**
     * Shows the title from a string resource and reveals the left button. The button keeps
     * whatever image and click listener the layout already gives it.
     */
    protected void showTitleAndLeftButton(View view, @StringRes int titleRes) {
        setToolbarTitle(view, titleRes);
        ImageView imageView = view.findViewById(R.id.left_button);
        imageView.setVisibility(View.VISIBLE);
    }
    /**
     * Same as showTitleAndLeftButton, but takes a literal title string instead of a resource id.
     */
    protected void showTitleTextAndLeftButton(View view, @NonNull String title) {
        setToolbarTitleText(view, title);
        ImageView imageView = view.findViewById(R.id.left_button);
        imageView.setVisibility(View.VISIBLE);
    }


    protected void setToolbarTitle(View view, @StringRes int titleRes) {

        TextView textView = view.findViewById(R.id.toolbar_title);
        textView.setText(titleRes);
        textView.setVisibility(View.VISIBLE);
    }


    protected void setToolbarTitleText(View view, @NonNull String title) {

        TextView textView = view.findViewById(R.id.toolbar_title);
        textView.setText(title);
        textView.setVisibility(View.VISIBLE);
    }
    /**
     * Sets the icon, visibility and click listener of the left button in one call.
     */
    protected void showLeftButton(View view, @DrawableRes int resId, View.OnClickListener listener) {
        ImageView imageView = view.findViewById(R.id.left_button);
        imageView.setImageResource(resId);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(listener);
    }

    /**
     * Mirror of showLeftButton for the right image button.
     */
    protected void showRightButton(View view, @DrawableRes int resId, View.OnClickListener listener) {
        ImageView imageView = view.findViewById(R.id.right_button);
        imageView.setImageResource(resId);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(listener);
    }

    /**
     * Only sets the text and visibility; the caller has to attach any click handling.
     */
    protected void setRightText(View view, @StringRes int resId) {
        TextView textView = view.findViewById(R.id.right_textButton);
        textView.setText(resId);
        textView.setVisibility(View.VISIBLE);
    }


    /**
     * Applies the app's single progress colour and sends pull-to-refresh gestures to the listener.
     * The caller starts and stops the spinner itself.
     */
    protected void setupSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setColorSchemeResources(R.color.deep_blue);
        swipeRefreshLayout.setOnRefreshListener(listener);
    }
}
