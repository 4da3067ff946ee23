/*
 * Holds four int counters with plain getters and setters and no logic. Each reads 0 until set, so
 * a missing value and a real zero look the same.
 */
package com.welnevia.app.tzzyzsbd.bean;

public class StatisticsBean {

    /**
     * The four counts are independent; no sum or ordering rule among them is enforced here.
     */
    private int followingClues;
    private int latestClues;
    private int myClues;
    private int studentCount;

    public int getFollowingClues() {
        return followingClues;
    }

    public int getLatestClues() {
        return latestClues;
    }

    public int getMyClues() {
        return myClues;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setFollowingClues(int followingClues) {
        this.followingClues = followingClues;
    }

    public void setLatestClues(int latestClues) {
        this.latestClues = latestClues;
    }

    public void setMyClues(int myClues) {
        this.myClues = myClues;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }
}
