/*
 * Holds a balance and a nickname along with a list of JinbiDetail entries, each carrying its own
 * balance, money, content text and creation time. All values are Strings stored as set, so any
 * caller that computes with amounts or sorts by time must parse them first.
 */
package com.welnevia.app.tzzyzsbd.bean;

import java.util.List;

public class JingbiInfo {

    /**
     * The outer balance and each entry's balance are separate fields, and nothing here keeps them
     * in step. The list is kept by reference and is null until set.
     */
    private List<JinbiDetail> pointDetailVos;
    private String balance;
    private String nickname;

    public String getBalance() {
        return balance;
    }

    public String getNickname() {
        return nickname;
    }

    public List<JinbiDetail> getPointDetailVos() {
        return pointDetailVos;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPointDetailVos(List<JinbiDetail> pointDetailVos) {
        this.pointDetailVos = pointDetailVos;
    }

    public static class JinbiDetail {

        private String balance;
        private String money;
        private String content;
        private String createTime;

        public String getBalance() {
            return balance;
        }

        public String getMoney() {
            return money;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
