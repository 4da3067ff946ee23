/*
 * Holds a prepayId and orderNo pair as Strings, and both stay null until their setters run.
 */
package com.welnevia.app.tzzyzsbd.bean;

public class OrderIdInfo {

    private String prepayId;
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}
