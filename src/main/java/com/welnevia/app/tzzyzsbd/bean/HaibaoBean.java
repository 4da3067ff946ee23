/*
 * Pairs poster data (id, image, url, use count) with three getters for the logged-in user's
 * avatar, name and phone. Those getters share one path: read the "user_info" string through
 * MmkvUtils with an empty default, parse it into a UserBean with GsonUtils, then pick the school
 * or teacher record by isSchoolType.
 */
package com.welnevia.app.tzzyzsbd.bean;

import app.util.GsonUtils;
import app.util.MmkvUtils;

public class HaibaoBean {
    private String id;
    private String img;
    private String url;
    private long useNum;

    /**
     * Nothing is cached: each call re-reads and re-parses storage, so results follow the latest
     * saved user_info. If parsing yields null, the result is an empty string.
     */
    public String getLoginAvatar() {
        String userStr = MmkvUtils.getString("user_info", "");
        UserBean userBean = GsonUtils.fromJson(userStr, UserBean.class);
        if (userBean != null) {
            if (userBean.isSchoolType()) {
                return userBean.getSchool().getAvatar();
            } else {
                return userBean.getSchoolTeacher().getAvatar();
            }
        }
        return "";
    }

    public String getLoginName() {
        String userStr = MmkvUtils.getString("user_info", "");
        UserBean userBean = GsonUtils.fromJson(userStr, UserBean.class);
        if (userBean != null) {
            if (userBean.isSchoolType()) {
                // The name comes from different fields depending on the type: the school's title
                // versus the teacher's name.
                return userBean.getSchool().getTitle();
            } else {
                return userBean.getSchoolTeacher().getName();
            }
        }
        return "";
    }

    public String getLoginPhone() {
        String userStr = MmkvUtils.getString("user_info", "");
        UserBean userBean = GsonUtils.fromJson(userStr, UserBean.class);
        if (userBean != null) {
            if (userBean.isSchoolType()) {
                return userBean.getSchool().getPhone();
            } else {
                return userBean.getSchoolTeacher().getPhone();
            }
        }
        return "";
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public long getUseNum() {
        return useNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUseNum(long useNum) {
        this.useNum = useNum;
    }
}
