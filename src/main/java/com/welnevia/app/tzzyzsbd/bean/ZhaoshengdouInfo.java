/*
 * Holds a summary with a balance and nickname as text, and a list of RechargeInfo records. Each
 * record has its own balance, content, creation time and money as text, with plain getters and
 * setters.
 */
package com.welnevia.app.tzzyzsbd.bean;

import java.util.List;

public class ZhaoshengdouInfo {
    private String balance;
    private String nickname;
    /**
     * Null until set. The getter returns the stored list itself, so changes made by callers show
     * up in this bean.
     */
    private List<RechargeInfo> rechargeList;

    public String getBalance() {
        return balance;
    }

    public String getNickname() {
        return nickname;
    }

    public List<RechargeInfo> getRechargeList() {
        return rechargeList;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRechargeList(List<RechargeInfo> rechargeList) {
        this.rechargeList = rechargeList;
    }

    public static class RechargeInfo {
        /**
         * Each record keeps its own balance, separate from the outer balance. Nothing here checks
         * that the two agree or that the money values add up to any balance.
         */
        private String balance;
        private String content;
        private String createTime;
        private String money;

        public String getBalance() {
            return balance;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMoney() {
            return money;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
