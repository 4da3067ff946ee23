/*
 * Holds one record row: a name, a creation time, a status text and a withdrawal amount, all kept
 * as Strings with getters only.
 */
package com.welnevia.app.tzzyzsbd.bean;

public class TuiguangTixianRecordBean {
    private String name;
    private String createTime;
    private String statusValue;
    private String withdrawalMoney;

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public String getWithdrawalMoney() {
        return withdrawalMoney;
    }
}
