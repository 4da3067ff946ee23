/*
 * Holds one guide entry as an id, an image, text content, a number kept as a String and a url, all
 * readable through getters only.
 */
package com.welnevia.app.tzzyzsbd.bean;

public class NewUserGuide {
    private int id;
    private String img;
    private String content;
    private String num;
    private String url;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public String getNum() {
        return num;
    }

    public String getUrl() {
        return url;
    }
}
