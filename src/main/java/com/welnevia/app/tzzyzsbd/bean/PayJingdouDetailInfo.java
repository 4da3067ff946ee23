/*
 * Holds a content text and a list of JingdouPayInfo options, each with a pid, a bean count, a clue
 * count and a payable amount, all as Strings.
 */
package com.welnevia.app.tzzyzsbd.bean;

import java.util.List;

public class PayJingdouDetailInfo {

    private String content;
    /**
     * Kept by reference and null until set.
     */
    private List<JingdouPayInfo> detailList;

    public String getContent() {
        return content;
    }

    public List<JingdouPayInfo> getDetailList() {
        return detailList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetailList(List<JingdouPayInfo> detailList) {
        this.detailList = detailList;
    }

    /**
     * Counts and amounts are text, so comparing options or computing a total needs parsing by the
     * caller. Nothing here checks that payable matches beanNum or clueNum.
     */
    public static class JingdouPayInfo {
        private String pid;
        private String beanNum;
        private String clueNum;
        private String payable;

        public String getBeanNum() {
            return beanNum;
        }

        public String getClueNum() {
            return clueNum;
        }

        public String getPayable() {
            return payable;
        }

        public String getPid() {
            return pid;
        }

        public void setBeanNum(String beanNum) {
            this.beanNum = beanNum;
        }

        public void setClueNum(String clueNum) {
            this.clueNum = clueNum;
        }

        public void setPayable(String payable) {
            this.payable = payable;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
