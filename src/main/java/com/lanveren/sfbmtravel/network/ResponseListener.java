/*
 * Receives a response body as raw text. GsonRequest calls it before parsing.
 */
package com.lanveren.sfbmtravel.network;

public interface ResponseListener {
    void onResponse(String jsonString);
}
