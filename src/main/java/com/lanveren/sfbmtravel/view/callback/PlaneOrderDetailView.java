package com.lanveren.sfbmtravel.view.callback;

import com.lanveren.sfbmtravel.bean.BaseResult;
import com.lanveren.sfbmtravel.bean.PlaneOrderDetailResult;

/**
 * Receives an order's detail and one callback per order action; cancel, refund, change, agree
 * and disagree all report a BaseResult.
 */
public interface PlaneOrderDetailView extends BaseView {
    public void onCancelResult(BaseResult cancelResult);

    public void onOrderDetailResult(PlaneOrderDetailResult result);

    public void onRefundResult(BaseResult result);

    public void onChangeResult(BaseResult result);

    public void onAgreeResult(BaseResult result);

    public void onDisagreeResult(BaseResult result);
}
