package com.lanveren.sfbmtravel;

import com.android.volley.VolleyError;

/**
 * Receives the outcome of one API call: the parsed reply, or the Volley error when the call failed.
 */
public interface ResponseCallback<T> {

    void onSuccess(T response);

    void onError(VolleyError error);
}
