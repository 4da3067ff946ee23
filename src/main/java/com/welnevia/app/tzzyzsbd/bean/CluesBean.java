/*
 * Models one clue record together with its follow-up history and summary counts. Top-level fields
 * hold contact details, location as paired names and ids (province, city, zone), timestamps and
 * counts as text, and an int id and level. The list field holds ListDTO entries, each with its own
 * status, contact person, time and remark. The statistical field holds a StatisticalDTO whose
 * counters are further split by SubNumDTO. All these classes are plain holders with no logic, so
 * nothing here checks that the list and the counters agree.
 */
package com.welnevia.app.tzzyzsbd.bean;

import java.util.List;

public class CluesBean {

    private String avatar;
    /**
     * beanNum and pointNum are Strings, so any numeric use needs parsing by the caller, and null
     * means the value was never set.
     */
    private String beanNum;
    private String city;
    /**
     * Each location level pairs a display name with a separate id field, and setting one does not
     * update the other. For example, setCity leaves cityId unchanged.
     */
    private String cityId;
    private String contactPerson;
    private String contactTime;
    private String createTime;
    /**
     * id and level are primitives and read 0 when unset, unlike the nested ListDTO id, which is an
     * Integer and reads null.
     */
    private int id;
    private int level;
    /**
     * Stored by reference: setList keeps the caller's list and getList hands back that same
     * object, so edits made through either side are seen by both. The field is null when never
     * set.
     */
    private List<ListDTO> list;
    private String name;
    private String phone;
    private String pointNum;
    private String province;
    private String provinceId;
    private String remark;
    /**
     * getStatistical returns null until setStatistical has been called with an object, so its
     * counters cannot be read before that.
     */
    private StatisticalDTO statistical;
    private String subject;
    private String submitTime;
    private String wechat;
    private String zone;
    private String zoneId;

    public String getAvatar() {
        return avatar;
    }

    public String getBeanNum() {
        return beanNum;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactTime() {
        return contactTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPointNum() {
        return pointNum;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getRemark() {
        return remark;
    }

    public StatisticalDTO getStatistical() {
        return statistical;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getWechat() {
        return wechat;
    }

    public String getZone() {
        return zone;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBeanNum(String beanNum) {
        this.beanNum = beanNum;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setContactTime(String contactTime) {
        this.contactTime = contactTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatistical(StatisticalDTO statistical) {
        this.statistical = statistical;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Summary counters for a set of clues: deal, give-up, to-be-contacted and to-be-dealt counts,
     * stored as ints that default to 0. It also holds subNum, a nested breakdown object that is
     * null until set. No totals are computed, and each counter stands on its own.
     */
    public static class StatisticalDTO {

        private int dealNum;
        private int giveUpNum;
        private SubNumDTO subNum;
        private int toBeContactNum;
        private int toBeDealNum;

        public int getDealNum() {
            return dealNum;
        }

        public int getGiveUpNum() {
            return giveUpNum;
        }

        public SubNumDTO getSubNum() {
            return subNum;
        }

        public int getToBeContactNum() {
            return toBeContactNum;
        }

        public int getToBeDealNum() {
            return toBeDealNum;
        }

        public void setDealNum(int dealNum) {
            this.dealNum = dealNum;
        }

        public void setGiveUpNum(int giveUpNum) {
            this.giveUpNum = giveUpNum;
        }

        public void setSubNum(SubNumDTO subNum) {
            this.subNum = subNum;
        }

        public void setToBeContactNum(int toBeContactNum) {
            this.toBeContactNum = toBeContactNum;
        }

        public void setToBeDealNum(int toBeDealNum) {
            this.toBeDealNum = toBeDealNum;
        }

        /**
         * Holds three int counters named for after, overdue and today buckets. Nothing here sums
         * them or ties them to toBeContactNum or toBeDealNum in the parent.
         */
        public static class SubNumDTO {

            private int toBeAfter;
            private int toBeOverDue;
            private int toBeToday;

            public int getToBeAfter() {
                return toBeAfter;
            }

            public int getToBeOverDue() {
                return toBeOverDue;
            }

            public int getToBeToday() {
                return toBeToday;
            }

            public void setToBeAfter(int toBeAfter) {
                this.toBeAfter = toBeAfter;
            }

            public void setToBeOverDue(int toBeOverDue) {
                this.toBeOverDue = toBeOverDue;
            }

            public void setToBeToday(int toBeToday) {
                this.toBeToday = toBeToday;
            }
        }
    }

    /**
     * One follow-up entry in the clue's list. clueStatus and studentIntention are free-text
     * strings with no checked set of values. createTime is text, so ordering entries by time needs
     * parsing by the caller.
     */
    public static class ListDTO {

        private String clueStatus;
        private String contactPerson;
        private String createTime;
        /**
         * Boxed Integer, so an entry whose id was never set returns null from getId, and unboxing
         * that into an int throws NullPointerException.
         */
        private Integer id;
        private String remark;
        private String studentIntention;

        public String getClueStatus() {
            return clueStatus;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }

        public String getStudentIntention() {
            return studentIntention;
        }

        public void setClueStatus(String clueStatus) {
            this.clueStatus = clueStatus;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStudentIntention(String studentIntention) {
            this.studentIntention = studentIntention;
        }
    }
}
