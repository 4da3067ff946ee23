/*
 * Holds a school profile: avatar, title, wechat and phone Strings plus a list of tags.
 */
package com.welnevia.app.tzzyzsbd.bean;

import java.util.List;

public class SchoolUserInfoBean {
    private String avatar;
    private String title;
    private String wechat;
    private String phone;
    private List<TagsDTO> tags;

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getWechat() {
        return wechat;
    }

    public String getPhone() {
        return phone;
    }

    public List<TagsDTO> getTags() {
        return tags;
    }

    /**
     * Each tag is a name and an int status, and setStatus is the only setter here, so a tag's
     * status is the one value callers can change in place.
     */
    public static class TagsDTO {
        private String name;
        private int status;

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
