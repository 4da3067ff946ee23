/*
 * Carries the token that AddTeacherActivity passes to QiniuUploader for each image upload.
 */
package com.welnevia.app.tzzyzsbd.bean;

public class QiNiuTokenBean {
    private String token;

    public String getToken() {
        return token;
    }
}
