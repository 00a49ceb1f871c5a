/*
 * Lazily creates one process-wide Volley RequestQueue over a HurlStack. Synchronization stops
 * concurrent first calls from building two queues, and only the first call's context is used.
 */
package com.lanveren.sfbmtravel.network;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;

public class RequestQueueHolder {

    private static RequestQueue requestQueue;

    private RequestQueueHolder() {
    }

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            RequestQueueHolder.requestQueue =
                    Volley.newRequestQueue(context, new HurlStack());
        }
        return requestQueue;
    }
}
