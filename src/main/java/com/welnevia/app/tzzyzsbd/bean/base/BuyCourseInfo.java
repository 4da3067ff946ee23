/*
 * Holds an avatar, a name and a creation time as Strings, readable through getters only.
 */
package com.welnevia.app.tzzyzsbd.bean.base;

public class BuyCourseInfo {
    private String avatar;
    private String name;
    private String createTime;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }
}
