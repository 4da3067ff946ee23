/*
 * Holds one school's detail record as plain fields with getters and setters and no logic. It keeps
 * scalar text such as address and introduce, two int counts, several lists of strings, and two
 * nested list types, SubjectListDTO and TeachersDTO, for its subjects and teachers. Every setter
 * stores the value it is given, and every getter returns that same reference. The bean does no
 * validation, copying or deriving, so a caller can change a list it gets back and the change shows
 * through the bean.
 */
package com.welnevia.app.tzzyzsbd.bean;

import java.util.List;

/**
 * Fields left unset read back as null for objects and 0 for the two int counts, so callers cannot
 * tell a missing count from a real zero.
 */
public class SchoolDetailBean {

    private String address;
    private String cityName;
    private String introduce;
    private String logo;
    private String phone;
    private String proviceName;
    /**
     * subjectNum and teacherNum are stored apart from subjectList and teachers. Nothing here keeps
     * them equal to those lists' sizes, so a count of 3 may sit beside a list of any length or a
     * null list.
     */
    private int subjectNum;
    private int teacherNum;
    private String title;
    private String wechat;
    private String zoneName;
    /**
     * bannerList, environmentList and tags are stored by reference as given. Passing null is
     * accepted, and later getters then return null, so callers should check before iterating.
     */
    private List<String> bannerList;
    private List<String> environmentList;
    /**
     * Each element describes one subject entry; its own schoolId field is not checked against
     * anything in this class.
     */
    private List<SubjectListDTO> subjectList;
    private List<String> tags;
    private List<TeachersDTO> teachers;

    public String getAddress() {
        return address;
    }

    public List<String> getBannerList() {
        return bannerList;
    }

    public String getCityName() {
        return cityName;
    }

    public List<String> getEnvironmentList() {
        return environmentList;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhone() {
        return phone;
    }

    public String getProviceName() {
        return proviceName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements changes this
     * bean's state.
     */
    public List<SubjectListDTO> getSubjectList() {
        return subjectList;
    }

    public int getSubjectNum() {
        return subjectNum;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getTeacherNum() {
        return teacherNum;
    }

    public List<TeachersDTO> getTeachers() {
        return teachers;
    }

    public String getTitle() {
        return title;
    }

    public String getWechat() {
        return wechat;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setEnvironmentList(List<String> environmentList) {
        this.environmentList = environmentList;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
    }

    public void setSubjectList(List<SubjectListDTO> subjectList) {
        this.subjectList = subjectList;
    }

    public void setSubjectNum(int subjectNum) {
        this.subjectNum = subjectNum;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTeacherNum(int teacherNum) {
        this.teacherNum = teacherNum;
    }

    public void setTeachers(List<TeachersDTO> teachers) {
        this.teachers = teachers;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    /**
     * One subject entry with int identifiers, a price held as text and a list of tag strings. The
     * int fields default to 0 when never set, and price is never parsed here, so the caller must
     * convert it before any arithmetic.
     */
    public static class SubjectListDTO {

        private int id;
        private int level;
        private String listImg;
        /**
         * pid is kept as a plain int beside id and level; nothing in this class relates these
         * values to one another.
         */
        private int pid;
        private String price;
        private int schoolId;
        private String title;
        private List<String> tagsList;

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getListImg() {
            return listImg;
        }

        public int getPid() {
            return pid;
        }

        public String getPrice() {
            return price;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public List<String> getTagsList() {
            return tagsList;
        }

        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setListImg(String listImg) {
            this.listImg = listImg;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setTagsList(List<String> tagsList) {
            this.tagsList = tagsList;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One teacher entry. Unlike the outer class, its tags value is a single String rather than a
     * list, and nothing here splits it into parts.
     */
    public static class TeachersDTO {

        /**
         * All nine int fields, such as age, sex and the two status values, default to 0 when
         * unset. No range or code values are checked, so any int is accepted.
         */
        private int age;
        private int id;
        private int orgStatus;
        private int orgUserId;
        private int realNameStatus;
        private int schoolId;
        private int sex;
        private int studentNum;
        private int teachingLength;
        private String avatar;
        /**
         * createTime is kept as raw text; this class does no date parsing or format check.
         */
        private String createTime;
        private String name;
        private String phone;
        private String tags;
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

        public int getId() {
            return id;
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

        public int getSex() {
            return sex;
        }

        public int getStudentNum() {
            return studentNum;
        }

        public String getTags() {
            return tags;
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

        public void setId(int id) {
            this.id = id;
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

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStudentNum(int studentNum) {
            this.studentNum = studentNum;
        }

        /**
         * Stores the whole tags text as one value; any separator inside it is left for the caller
         * to handle.
         */
        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setTeachingLength(int teachingLength) {
            this.teachingLength = teachingLength;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }
}
