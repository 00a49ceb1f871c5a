/*
 * Bundles six order price parts as longs, all set by the constructor. The class has no getters or
 * setters, so nothing here reads the values back.
 */
package com.lanveren.sfbmtravel.bean;

/**
 * 订单价格
 */
public class PriceParam  {
    public PriceParam(long orderPrice, long ticketPrice, long airportTaxPrice, long oilTaxPrice, long insurePrice, long invoicePrice) {
        this.orderPrice = orderPrice;
        this.ticketPrice = ticketPrice;
        this.airportTaxPrice = airportTaxPrice;
        this.oilTaxPrice = oilTaxPrice;
        this.insurePrice = insurePrice;
        this.invoicePrice = invoicePrice;
    }

    private long orderPrice;
    private long ticketPrice;
    private long airportTaxPrice;
    private long oilTaxPrice;
    private long insurePrice;
    private long invoicePrice;
}
