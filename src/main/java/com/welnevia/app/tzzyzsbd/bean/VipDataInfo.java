/*
 * Holds three text values, dayPrice, phone and yearPrice, with plain getters and setters. The
 * prices are never parsed here, so callers must convert them and handle null.
 */
package com.welnevia.app.tzzyzsbd.bean;

public class VipDataInfo {
    private String dayPrice;
    private String phone;
    private String yearPrice;

    public String getDayPrice() {
        return dayPrice;
    }

    public String getPhone() {
        return phone;
    }

    public String getYearPrice() {
        return yearPrice;
    }

    public void setDayPrice(String dayPrice) {
        this.dayPrice = dayPrice;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setYearPrice(String yearPrice) {
        this.yearPrice = yearPrice;
    }
}
