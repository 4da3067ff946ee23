/*
 * Holds money, total money and month money as text, a total day count and a sign status as ints,
 * and a detailList of per-day entries. Nothing here links the totals to the entries. The totals
 * are taken as given rather than summed from detailList.
 */
package com.welnevia.app.tzzyzsbd.bean;

import java.util.List;

public class JinbiInfoBean {

    /**
     * Kept by reference and null until set, so getDetailList returns the same list that was passed
     * to setDetailList.
     */
    private List<DetailListDTO> detailList;
    private String money;
    private String totalMoney;
    private int totalDay;
    private String monthMoney;
    private int signStatus;

    public List<DetailListDTO> getDetailList() {
        return detailList;
    }

    public String getMoney() {
        return money;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public String getMonthMoney() {
        return monthMoney;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setDetailList(List<DetailListDTO> detailList) {
        this.detailList = detailList;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public void setMonthMoney(String monthMoney) {
        this.monthMoney = monthMoney;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    /**
     * One per-day entry: money as text, plus a day number and an int status, both of which read 0
     * when unset. Nothing checks that day matches the entry's position in the list.
     */
    public static class DetailListDTO {

        private String money;
        private int day;
        private int status;

        public String getMoney() {
            return money;
        }

        public int getDay() {
            return day;
        }

        public int getStatus() {
            return status;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
