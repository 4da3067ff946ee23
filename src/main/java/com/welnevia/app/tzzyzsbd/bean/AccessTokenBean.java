/*
 * Read-only pair of an access token and an openid, with snake_case field names and no setters.
 */
package com.welnevia.app.tzzyzsbd.bean;

public class AccessTokenBean {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
