/*
 * Wraps an API reply as an int status, an info message and typed data; AddTeacherActivity receives
 * it with QiNiuTokenBean and String payloads.
 */
package com.welnevia.app.tzzyzsbd.bean.base;

import java.io.Serializable;

public class BaseBean<T> implements Serializable {
    private int status;
    private String info;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
