/*
 * Plain data holder for a phone number, a refusal reason and a refusal time, all strings that
 * start as null and are set and read through unchecked setters and getters.
 */
package com.welnevia.app.tzzyzsbd.bean;

public class ApplyModeInfo {

    private String phone;
    private String refuseReason;
    private String refuseTime;

    public String getPhone() {
        return phone;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getRefuseTime() {
        return refuseTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setRefuseTime(String refuseTime) {
        this.refuseTime = refuseTime;
    }
}
