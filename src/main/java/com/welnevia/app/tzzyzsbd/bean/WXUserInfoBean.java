/*
 * Holds headimgurl, nickname, openid and unionid as Strings, readable through getters only.
 */
package com.welnevia.app.tzzyzsbd.bean;

public class WXUserInfoBean {
    private String headimgurl;
    private String nickname;
    private String openid;
    private String unionid;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
