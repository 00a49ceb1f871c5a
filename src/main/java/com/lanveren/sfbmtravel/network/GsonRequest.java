/*
 * Runs a Volley request whose response body is decoded to text and turned by Gson into an object
 * of the class given at construction. Volley calls parseNetworkResponse first, which hands the raw
 * text to the optional ResponseListener, logs it and parses it. A charset or JSON syntax failure
 * becomes a ParseError, and a parsed result is later passed to the Response.Listener through
 * deliverResponse. Params given at construction take the place of the superclass ones.
 */
package com.lanveren.sfbmtravel.network;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lanveren.sfbmtravel.util.Logger;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {

    private final Gson gson = new Gson();
    private final Class<T> clazz;
    private Map<String, String> headers;
    private final Response.Listener<T> listener;
    private final Map<String, String> params;
    /**
     * Optional raw-body hook. The two constructors without it leave it null, and
     * parseNetworkResponse then skips the call.
     */
    private ResponseListener responseCallback;

    /**
     * Uses method 0 and leaves headers null, so getHeaders() falls back to the superclass headers.
     */
    public GsonRequest(String url, Class<T> clazz, Map<String, String> params, Response.Listener<T> listener,
                       Response.ErrorListener errorListener, ResponseListener responseCallback) {
        super(0, url, errorListener);
        this.clazz = clazz;
        this.params = params;
        this.listener = listener;
        this.responseCallback = responseCallback;
    }

    public GsonRequest(String url, Class<T> clazz, Map<String, String> params, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(0, url, errorListener);
        this.clazz = clazz;
        this.params = params;
        this.listener = listener;
    }

    /**
     * The map is the request's params, sent as the form body, and headers stay the superclass ones.
     */
    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> params,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
        this.params = params;
    }

    /**
     * Same as the constructor above, plus a callback that receives the raw response text before
     * parsing.
     */
    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> params,
                       Response.Listener<T> listener, Response.ErrorListener errorListener, ResponseListener responseCallback) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
        this.params = params;
        this.responseCallback = responseCallback;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // Params given at construction are what Volley form-encodes as the body for methods that
        // send one. A null map defers to the superclass.
        if (params != null)
            return params;

        return super.getParams();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        return headers != null ? headers : super.getHeaders();
    }

    /**
     * Volley calls this only for successful results. Failures, including the ParseErrors below, go
     * to the error listener given to the constructor.
     */
    @Override
    protected void deliverResponse(T response) { listener.onResponse(response); }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from HttpHeaderParser.parseCharset(response.headers), not a fixed encoding.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // This runs before Gson parsing, so the callback gets the text even when the parse
            // below then fails. In Volley this method runs on a network worker thread, not the
            // main thread.
            if (responseCallback != null) responseCallback.onResponse(json);
            Logger.error(json);
            // The response's cache headers decide how Volley may cache this parsed result.
            return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            Logger.error(e.getMessage());
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            Logger.error(e.getMessage());
            return Response.error(new ParseError(e));
        }
    }
}
