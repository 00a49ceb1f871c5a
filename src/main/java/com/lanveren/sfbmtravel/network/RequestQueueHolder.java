package com.lanveren.sfbmtravel.network;

import android.content.Context;

import com.a.a.a.ab;
import com.a.a.r;

public class RequestQueueHolder {

    private static r requestQueue;

    private RequestQueueHolder() {
    }

    /**
     * synchronized so concurrent first calls create only one queue. Only the first caller's
     * context is used; later contexts are ignored.
     */
    public static synchronized r getRequestQueue(Context context) {
        if (requestQueue == null) {
            RequestQueueHolder.requestQueue =
                    ab.a(context, new NetworkStack());
        }
        return requestQueue;
    }
}
