/*
 * Holds three text totals (settled, toBeSettlement and total) and a list of CourseListBean
 * records. Each record carries an avatar, content, creation time, money amount and name as text.
 * The class is a plain data holder with getters and setters and no logic.
 */
package com.welnevia.app.tzzyzsbd.bean;

import java.util.List;

public class TuiguangProfitDetailBean {

    /**
     * The three totals are stored independently. Nothing here checks that total relates to settled
     * and toBeSettlement, or to the sum of the money values in courseList.
     */
    private String settled;
    private String toBeSettlement;
    private String total;
    private List<CourseListBean> courseList;

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public String getSettled() {
        return settled;
    }

    public String getToBeSettlement() {
        return toBeSettlement;
    }

    public String getTotal() {
        return total;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }

    public void setSettled(String settled) {
        this.settled = settled;
    }

    public void setToBeSettlement(String toBeSettlement) {
        this.toBeSettlement = toBeSettlement;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One record in courseList; money and createTime stay as raw strings, with no parsing or
     * format check.
     */
    public static class CourseListBean {

        private String avatar;
        private String content;
        private String createTime;
        private String money;
        private String name;

        public String getAvatar() {
            return avatar;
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

        public String getName() {
            return name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public void setName(String name) {
            this.name = name;
        }
    }
}
