package com.lanveren.sfbmtravel.api.service;

import com.android.volley.RequestQueue;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;
import com.lanveren.sfbmtravel.bean.PlaneOrderListResult;

import java.util.TreeMap;

/**
 * 机票审批相关接口
 */
public interface ApprovalApi {
    /**
     * 获取机票审批列表
     */
    public void getApprovalList(Object tag, String param, ResponseCallback<PlaneOrderListResult> callback, RequestQueue queue);

    /**
     * 提交审批
     */
    public void submitApproval(Object tag, TreeMap<String, String> param, ResponseCallback<BaseResult> callback, RequestQueue queue);

    /**
     * 批准审批
     */
    public void approve(Object tag, TreeMap<String, String> param, ResponseCallback<BaseResult> callback, RequestQueue queue);

    /**
     * 驳回审批
     */
    public void reject(Object tag, TreeMap<String, String> param, ResponseCallback<BaseResult> callback, RequestQueue queue);

    /**
     * 撤回审批
     */
    public void withdrawApproval(Object tag, TreeMap<String, String> param, ResponseCallback<BaseResult> callback, RequestQueue queue);
}
