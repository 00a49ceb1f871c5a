package com.lanveren.sfbmtravel.api;

import com.android.volley.RequestQueue;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.api.service.AvatarApi;
import com.lanveren.sfbmtravel.bean.AvatarResult;
import com.lanveren.sfbmtravel.network.MultipartRequest;

import java.util.TreeMap;

/**
 * The upload is sent as a MultipartRequest, not a GsonRequest, because it carries file bytes.
 */
public class AvatarUploadApi implements AvatarApi {

    @Override
    public void uploadAvatar(Object tag, TreeMap<String, String> params, byte[] bytes, String fileName, final ResponseCallback<AvatarResult> callback, RequestQueue requestQueue) {
        // The URL comes from CommonUtils like the other calls. bytes and fileName travel with params
        // in one multipart body.
        MultipartRequest request = new MultipartRequest(CommonUtils.buildUrl("/User/UploadAvatar"), AvatarResult.class, params, bytes, fileName, new AvatarSuccessListener(this, callback), new AvatarErrorListener(this, callback));
        request.setTag(tag);
        requestQueue.add(request);
    }
}
