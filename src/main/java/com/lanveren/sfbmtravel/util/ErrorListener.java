/*
 * Shows any Volley error as a short toast, with the text chosen by ErrorMessages.getErrorMessage
 * from the error's class.
 */
package com.lanveren.sfbmtravel.util;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorListener implements Response.ErrorListener {
    final Context context;
    ErrorListener(final Context context) {
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShort(context, ErrorMessages.getErrorMessage(error));
    }
}
