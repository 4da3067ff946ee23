/*
 * Read-only holder for a teacher's name and phone number.
 */
package com.welnevia.app.tzzyzsbd.bean;

public class ContactTeacherBean {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
