/*
 * Holds one chosen course as a name, an int isRecheck value and an int level, with plain getters
 * and setters. Both ints read 0 when never set, and nothing validates their values.
 */
package com.welnevia.app.tzzyzsbd.bean;

public class SelectSubjectBean {

    private String courseName;
    private int isRecheck;
    private int level;

    public String getCourseName() {
        return courseName;
    }

    public int getIsRecheck() {
        return isRecheck;
    }

    public int getLevel() {
        return level;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setIsRecheck(int isRecheck) {
        this.isRecheck = isRecheck;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
