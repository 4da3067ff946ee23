/*
 * Holds one order: a long orderId, an int payWay code, money and tag as text, a title, and buy,
 * start and stop times as Strings. The times are not parsed here, so comparing start against stop,
 * or checking whether an order is still active, falls to the caller. Unset strings are null and
 * unset numbers are 0.
 */
package com.welnevia.app.tzzyzsbd.bean;

public class OrderBean {

    private String buyTime;
    private String money;
    /**
     * Held as a long, so ids beyond the int range (above 2147483647) are kept without overflow.
     */
    private long orderId;
    private int payWay;
    private String startTime;
    private String stopTime;
    private String tag;
    private String title;

    public String getBuyTime() {
        return buyTime;
    }

    public String getMoney() {
        return money;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getPayWay() {
        return payWay;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
