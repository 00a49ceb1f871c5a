package com.lanveren.sfbmtravel.view.callback;

/**
 * Base view plus the pay, cancel and refund actions on an order.
 */
public interface OrderActionView extends BaseView {
    public void onPay();

    public void onCancel();

    public void onRefund();
}
