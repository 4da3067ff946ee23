/*
 * Holds one user record as plain fields: ids and status codes as ints, a token and card URL as
 * text, and two nested objects, SchoolDTO and SchoolTeacherDTO, each a flat set of fields with
 * getters and setters. The only derived value is isSchoolType, which reads role. The nested
 * objects are stored by reference and are null when never set, so code reading them through
 * getSchool or getSchoolTeacher must check before use.
 */
package com.welnevia.app.tzzyzsbd.bean;

/**
 * All int fields read 0 until set. Since role 0 is not 1, an unset role makes isSchoolType return
 * false.
 */
public class UserBean {

    /**
     * cardUrl is stored as a plain string; nothing here checks that it is a well-formed URL.
     */
    private String cardUrl;
    private int id;
    private int orgStatus;
    /**
     * payment, orgStatus and realNameStatus are int codes read back exactly as set; no method in
     * this class interprets them.
     */
    private int payment;
    private int realNameStatus;
    /**
     * role is an int code with no range check; only the value 1 has meaning inside this class,
     * through isSchoolType.
     */
    private int role;
    /**
     * school and schoolTeacher are independent references. Nothing here requires either one to be
     * present or ties schoolTeacher's schoolId to the school object.
     */
    private SchoolDTO school;
    private SchoolTeacherDTO schoolTeacher;
    /**
     * token is stored as given with no trimming or check; both null and empty strings are
     * accepted.
     */
    private String token;

    public String getCardUrl() {
        return cardUrl;
    }

    public int getId() {
        return id;
    }

    public int getOrgStatus() {
        return orgStatus;
    }

    public int getPayment() {
        return payment;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public int getRole() {
        return role;
    }

    /**
     * Returns the stored SchoolDTO itself, so setters called on it change this user's data
     * directly.
     */
    public SchoolDTO getSchool() {
        return school;
    }

    public SchoolTeacherDTO getSchoolTeacher() {
        return schoolTeacher;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns true only when role equals 1: role 1 gives true, while role 0 (the default) or role
     * 2 gives false. It calls getRole rather than reading the field, so a subclass that overrides
     * getRole changes this result too.
     */
    public boolean isSchoolType() {
        return getRole() == 1;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrgStatus(int orgStatus) {
        this.orgStatus = orgStatus;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public void setRealNameStatus(int realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSchool(SchoolDTO school) {
        this.school = school;
    }

    public void setSchoolTeacher(SchoolTeacherDTO schoolTeacher) {
        this.schoolTeacher = schoolTeacher;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * A flat school record. List-like values such as tags, classIds, detailBanners and environment
     * are each held as one String, and nothing in this class splits them into parts.
     */
    public static class SchoolDTO {

        private String address;
        private String avatar;
        /**
         * cityId, proviceId and zoneId sit beside cityName, proviceName and zoneName; nothing here
         * keeps each id consistent with its name.
         */
        private int cityId;
        private String cityName;
        private String classIds;
        private String detailBanners;
        private String environment;
        private String introduce;
        /**
         * isVip, orgStatus, rank and sort are plain ints defaulting to 0, with no range or
         * allowed-value check.
         */
        private int isVip;
        private String listImg;
        private int orgStatus;
        private String phone;
        /**
         * price is text and is never parsed here, so callers converting it to a number must handle
         * null and malformed values.
         */
        private String price;
        private int proviceId;
        private String proviceName;
        private int rank;
        private int sort;
        private String tags;
        private String title;
        private String wechat;
        private int zoneId;
        private String zoneName;

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getClassIds() {
            return classIds;
        }

        public String getDetailBanners() {
            return detailBanners;
        }

        public String getEnvironment() {
            return environment;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getListImg() {
            return listImg;
        }

        public int getOrgStatus() {
            return orgStatus;
        }

        public String getPhone() {
            return phone;
        }

        public String getPrice() {
            return price;
        }

        public int getProviceId() {
            return proviceId;
        }

        public String getProviceName() {
            return proviceName;
        }

        public int getRank() {
            return rank;
        }

        public int getSort() {
            return sort;
        }

        public String getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public String getWechat() {
            return wechat;
        }

        public int getZoneId() {
            return zoneId;
        }

        public String getZoneName() {
            return zoneName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setClassIds(String classIds) {
            this.classIds = classIds;
        }

        public void setDetailBanners(String detailBanners) {
            this.detailBanners = detailBanners;
        }

        public void setEnvironment(String environment) {
            this.environment = environment;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public void setListImg(String listImg) {
            this.listImg = listImg;
        }

        public void setOrgStatus(int orgStatus) {
            this.orgStatus = orgStatus;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProviceId(int proviceId) {
            this.proviceId = proviceId;
        }

        public void setProviceName(String proviceName) {
            this.proviceName = proviceName;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public void setZoneId(int zoneId) {
            this.zoneId = zoneId;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }
    }

    /**
     * A teacher record tied to a school only by its int schoolId and its own schoolName text. The
     * two are stored separately, and nothing keeps them in agreement.
     */
    public static class SchoolTeacherDTO {

        /**
         * Every int field, such as age, sex and teachingLength, reads 0 until set and accepts any
         * int, including negative values.
         */
        private int age;
        private int orgStatus;
        private int orgUserId;
        private int realNameStatus;
        private int schoolId;
        private int sex;
        private int teachingLength;
        private String avatar;
        /**
         * createTime is raw text with no date parsing or format check.
         */
        private String createTime;
        private String name;
        private String phone;
        /**
         * schoolName is its own field, not read from any SchoolDTO, so it changes only through
         * setSchoolName.
         */
        private String schoolName;
        private String wechat;

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getName() {
            return name;
        }

        public int getOrgStatus() {
            return orgStatus;
        }

        public int getOrgUserId() {
            return orgUserId;
        }

        public String getPhone() {
            return phone;
        }

        public int getRealNameStatus() {
            return realNameStatus;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public int getSex() {
            return sex;
        }

        public int getTeachingLength() {
            return teachingLength;
        }

        public String getWechat() {
            return wechat;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrgStatus(int orgStatus) {
            this.orgStatus = orgStatus;
        }

        public void setOrgUserId(int orgUserId) {
            this.orgUserId = orgUserId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRealNameStatus(int realNameStatus) {
            this.realNameStatus = realNameStatus;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setTeachingLength(int teachingLength) {
            this.teachingLength = teachingLength;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }
}
