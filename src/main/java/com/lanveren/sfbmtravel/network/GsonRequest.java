package com.lanveren.sfbmtravel.network;

import com.a.a.a.i;
import com.a.a.a_2;
import com.a.a.l;
import com.a.a.n;
import com.a.a.p;
import com.a.a.t;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lanveren.sfbmtravel.util.Logger;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Parses each response body with Gson into clazz and hands the result to listener. The optional
 * responseCallback also gets the raw JSON text before parsing.
 */
public class GsonRequest<T> extends p<T> {

    private final Gson gson = new Gson();
    private final Class<T> clazz;
    private Map<String, String> headers;
    private final t.b_2<T> listener;
    private final Map<String, String> params;
    private ResponseListener responseCallback;

    /**
     * Uses method 0 and leaves headers null, so s() falls back to the superclass headers.
     */
    public GsonRequest(String url, Class<T> clazz, Map<String, String> params, t.b_2<T> listener,
                       t.a_2 errorListener, ResponseListener responseCallback) {
        super(0, url, errorListener);
        this.clazz = clazz;
        this.params = params;
        this.listener = listener;
        this.responseCallback = responseCallback;
    }

    public GsonRequest(String url, Class<T> clazz, Map<String, String> params, t.b_2<T> listener,
                       t.a_2 errorListener) {
        super(0, url, errorListener);
        this.clazz = clazz;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Leaves params null, so n() always falls back to super.n() for requests built here.
     */
    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> headers,
                       t.b_2<T> listener, t.a_2 errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
        this.params = null;
    }

    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> headers,
                       t.b_2<T> listener, t.a_2 errorListener, ResponseListener responseCallback) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
        this.params = null;
        this.responseCallback = responseCallback;
    }

    /**
     * A non-null params map replaces the superclass value completely. Nothing is merged.
     */
    @Override
    public Map<String, String> n() throws a_2 {
        if (params != null)
            return params;

        return super.n();
    }

    @Override
    protected Map<String, String> s() throws a_2 {

        return headers != null ? headers : super.s();
    }

    @Override
    protected void b(T response) { listener.a(response); }

    @Override
    protected t<T> a(l response) {
        try {
            // The charset comes from i.a(response.c), not a fixed encoding.
            String json = new String(response.b, i.a(response.c));
            if (responseCallback != null) responseCallback.onResponse(json);
            Logger.error(json);
            return t.a(gson.fromJson(json, clazz), i.a(response));
        } catch (UnsupportedEncodingException e) {
            Logger.error(e.getMessage());
            return t.a(new n(e));
        } catch (JsonSyntaxException e) {
            Logger.error(e.getMessage());
            return t.a(new n(e));
        }
    }
}
