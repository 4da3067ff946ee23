/*
 * Holds an avatar and a nickname as read-only Strings.
 */
package com.welnevia.app.tzzyzsbd.bean;

public class WechatUserInfo {
    private String avatar;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
