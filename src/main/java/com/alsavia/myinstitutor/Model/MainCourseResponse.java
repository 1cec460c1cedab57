package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * result can be null, and status defaults to false when never assigned.
 */
public class MainCourseResponse {

    @b_2("result")
    private List<MainCourseModel> result;

    @b_2("message")
    private String message;

    @b_2("status")
    private boolean status;

    public String getMessage() {
        return message;
    }

    public List<MainCourseModel> getResult() {
        return result;
    }

    public boolean isStatus() {
        return status;
    }
}
