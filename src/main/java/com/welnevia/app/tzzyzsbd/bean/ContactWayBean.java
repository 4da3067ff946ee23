package com.welnevia.app.tzzyzsbd.bean;

/**
 * contactType and type are separate int codes. Both read as 0 when unset, so 0 cannot serve as a
 * marker for a missing value.
 */
public class ContactWayBean {

    private String contact;
    private int contactType;
    private int type;
    private String url;

    public String getContact() {
        return contact;
    }

    public int getContactType() {
        return contactType;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
