/*
 * Declares one upload call that takes a sorted parameter map plus raw bytes and a file name, and
 * reports an AvatarResult through the callback.
 */
package com.lanveren.sfbmtravel.api.service;

import com.android.volley.RequestQueue;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.AvatarResult;

import java.util.TreeMap;

/**
 * 用户接口
 */
public interface AvatarApi {

    public void uploadAvatar(Object tag, TreeMap<String, String> param,
            byte[] data, String fileName,
            ResponseCallback<AvatarResult> callback,
            RequestQueue queue);

}
