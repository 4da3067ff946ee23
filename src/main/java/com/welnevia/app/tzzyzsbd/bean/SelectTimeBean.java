/*
 * Holds a date and time as six ints and formats them two ways. Hour, minute and second have
 * setters only and are read solely by getTimeStyle.
 */
package com.welnevia.app.tzzyzsbd.bean;

import java.util.Locale;

public class SelectTimeBean {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", as sent for contactTime.
     */
    public String getTimeStyle() {
        // Every field but the year is zero-padded to two digits, so month 3, day 7 and minute 5
        // print as 03, 07 and 05. The fixed locale keeps the digits from following the device
        // locale.
        return String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
    }

    /**
     * Date only, for the award certificate.
     */
    public String getTimeStyle2() {
        // No padding and no time fields here, so month 3 prints as 3月.
        return year + "年" + month + "月" + day + "日";
    }
}
