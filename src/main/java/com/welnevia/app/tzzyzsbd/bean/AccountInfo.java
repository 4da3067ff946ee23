/*
 * Holds three account figures (recharge balance, points and money), each kept as a String exactly
 * as set. No parsing, rounding or validation happens here, and any field never set stays null.
 */
package com.welnevia.app.tzzyzsbd.bean;

public class AccountInfo {

    private String rechargeBalance;
    private String points;
    private String money;

    public String getMoney() {
        return money;
    }

    public String getPoints() {
        return points;
    }

    public String getRechargeBalance() {
        return rechargeBalance;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setRechargeBalance(String rechargeBalance) {
        this.rechargeBalance = rechargeBalance;
    }
}
