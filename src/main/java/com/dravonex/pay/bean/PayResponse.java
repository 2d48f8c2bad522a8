/*
 * Read-only holder of one orderInfo string; the class itself never assigns it.
 */
package com.dravonex.pay.bean;

public class PayResponse {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
