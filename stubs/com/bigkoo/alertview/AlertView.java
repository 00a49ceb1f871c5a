// Stand-in for the AlertView library (com.bigkoo:alertview), which no registry here serves.
// Own code written from the app's callers; only the members the app calls, built on
// android.app.AlertDialog.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with a title, an optional message, entries and a cancel entry.
 * <ul>
 * <li>{@link Style#Alert}: the message with the entry as a button.</li>
 * <li>{@link Style#ActionSheet}: the entries as a list at the bottom of the screen, with the cancel
 * entry as a button.</li>
 * </ul>
 * Destructive entries come first and are shown in red. Choosing an entry closes the dialog and
 * tells the listener its position (destructive then others, from 0; cancel is -1). Closing it with
 * back or a touch outside (allowed after {@code setCancelable(true)}) reports nothing.
 */
public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    private static final int CANCELPOSITION = -1;

    private static final int DESTRUCTIVE_COLOR = Color.rgb(0xFF, 0x3B, 0x30);

    private final Context context;
    private final String title;
    private final String msg;
    private final String cancel;
    private final List<CharSequence> items = new ArrayList<>();
    private final Style style;
    private final OnItemClickListener onItemClickListener;
    private boolean cancelable;
    private AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        this.context = context;
        this.style = style == null ? Style.Alert : style;
        this.onItemClickListener = onItemClickListener;
        if (destructive != null) {
            for (String s : destructive) {
                SpannableString red = new SpannableString(s == null ? "" : s);
                red.setSpan(new ForegroundColorSpan(DESTRUCTIVE_COLOR), 0, red.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                items.add(red);
            }
        }
        if (others != null) {
            for (String s : others) {
                items.add(s == null ? "" : s);
            }
        }
    }

    /** Whether back and a touch outside close the dialog (without telling the listener). */
    public AlertView setCancelable(boolean isCancelable) {
        this.cancelable = isCancelable;
        if (dialog != null) {
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable);
        }
        return this;
    }

    public void show() {
        if (dialog == null) {
            dialog = build();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void report(int position) {
        dismiss();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, position);
        }
    }

    private AlertDialog build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        if (cancel != null) {
            builder.setNegativeButton(cancel, new ButtonListener(CANCELPOSITION));
        }
        boolean buttons = style == Style.Alert && items.size() <= 2;
        if (buttons) {
            if (msg != null) {
                builder.setMessage(msg);
            }
            if (items.size() > 0) {
                builder.setPositiveButton(items.get(0), new ButtonListener(0));
            }
        } else {
            builder.setItems(items.toArray(new CharSequence[items.size()]), new ListItemListener());
        }
        AlertDialog d = builder.create();
        d.setCancelable(cancelable);
        d.setCanceledOnTouchOutside(cancelable);
        if (style == Style.ActionSheet) {
            Window window = d.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
            }
        }
        return d;
    }

    private class ButtonListener implements DialogInterface.OnClickListener {
        private final int position;

        ButtonListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface d, int which) {
            report(position);
        }
    }

    private class ListItemListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface d, int which) {
            report(which);
        }
    }
}
