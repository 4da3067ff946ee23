package com.welnevia.app.tzzyzsbd.bean;

import app.util.GsonUtils;
import app.util.MmkvUtils;

public class DuanziBean {
    private String content;
    private String img;
    private String url;
    private long useNum;

    public String getContent() {
        return content;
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

    /**
     * The getLogin* values come from the stored user, as in HaibaoBean: a school gives its
     * avatar, title and phone, a teacher its avatar, name and phone, no user "".
     */
    public String getLoginAvatar() {
        UserBean user = loginUser();
        return user == null ? "" : user.isSchoolType() ? user.getSchool().getAvatar() : user.getSchoolTeacher().getAvatar();
    }

    public String getLoginName() {
        UserBean user = loginUser();
        return user == null ? "" : user.isSchoolType() ? user.getSchool().getTitle() : user.getSchoolTeacher().getName();
    }

    public String getLoginPhone() {
        UserBean user = loginUser();
        return user == null ? "" : user.isSchoolType() ? user.getSchool().getPhone() : user.getSchoolTeacher().getPhone();
    }

    private static UserBean loginUser() {
        return GsonUtils.fromJson(MmkvUtils.getString("user_info", ""), UserBean.class);
    }
}
