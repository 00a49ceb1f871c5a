package com.lanveren.sfbmtravel.api.service;

import com.android.volley.RequestQueue;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;
import com.lanveren.sfbmtravel.bean.PlaneOrderListResult;

import java.util.TreeMap;

/**
 * 机票订单操作与审批相关接口
 */
public interface ApprovalApi {
    /**
     * 获取机票审批列表
     */
    public void getApprovalList(Object tag, String userID, ResponseCallback<PlaneOrderListResult> callback, RequestQueue queue);

    /**
     * 取消订单
     */
    public void cancelOrder(Object tag, TreeMap<String, String> param, ResponseCallback<BaseResult> callback, RequestQueue queue);

    /**
     * 改签
     */
    public void changeOrder(Object tag, TreeMap<String, String> param, ResponseCallback<BaseResult> callback, RequestQueue queue);

    /**
     * 退票
     */
    public void refundOrder(Object tag, TreeMap<String, String> param, ResponseCallback<BaseResult> callback, RequestQueue queue);

    /**
     * 审批订单：status 为 1 同意，0 驳回
     */
    public void reviewOrder(Object tag, TreeMap<String, String> param, ResponseCallback<BaseResult> callback, RequestQueue queue);
}
