/*
 * Holds a summary record as six fields: five values kept as text, including amounts and counts,
 * and a list of strings named scroll, with plain getters and setters.
 */
package com.welnevia.app.tzzyzsbd.bean;

import java.util.List;

/**
 * Number-like values such as balance, total and paidNum are held as String and never parsed here.
 * Any comparison or sum needs the caller to convert them and to handle null.
 */
public class TuiguangDataInfo {
    private String agentRate;
    private String balance;
    private String paidNum;
    private String personNum;
    private List<String> scroll;
    private String total;

    public String getAgentRate() {
        return agentRate;
    }

    public String getBalance() {
        return balance;
    }

    public String getPaidNum() {
        return paidNum;
    }

    public String getPersonNum() {
        return personNum;
    }

    public List<String> getScroll() {
        return scroll;
    }

    public String getTotal() {
        return total;
    }

    public void setAgentRate(String agentRate) {
        this.agentRate = agentRate;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPaidNum(String paidNum) {
        this.paidNum = paidNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public void setScroll(List<String> scroll) {
        this.scroll = scroll;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
