package com.lanveren.sfbmtravel.util;

import android.content.Context;

import com.a.a.t;
import com.a.a.y;

/**
 * Turns any error into a short toast using the ErrorMessages mapping.
 */
final class ErrorListener implements t.a_2 {
    final Context context;
    ErrorListener(final Context context) {
        this.context = context;
    }
    @Override
    public void a(y error) {
        ToastUtil.showShort(context, ErrorMessages.getErrorMessage(error));
    }
}
