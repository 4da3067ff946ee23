/*
 * Carries three payment request values (business type, pay type and pid), all as Strings. The
 * constructor sets all three at once, and the setters can replace any of them later. No value is
 * checked, so nulls pass straight through.
 */
package com.welnevia.app.tzzyzsbd.bean;

public class PayDto {
    private String businessType;
    private String payType;
    private String pid;

    public PayDto(String businessType, String payType, String pid) {
        this.businessType = businessType;
        this.payType = payType;
        this.pid = pid;
    }


    public String getBusinessType() {
        return businessType;
    }

    public String getPayType() {
        return payType;
    }

    public String getPid() {
        return pid;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
