package com.welnevia.app.tzzyzsbd.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class UserBeanTest {
    @Test
    public void roleOneIsASchoolAccountAnythingElseATeacher() {
        Gson gson = new Gson();
        assertTrue(gson.fromJson("{\"role\":1}", UserBean.class).isSchoolType());
        assertFalse(gson.fromJson("{\"role\":2}", UserBean.class).isSchoolType());
    }
}
