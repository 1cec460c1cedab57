/*
 * Course list reply with a result list, a message and a boolean status. All are read-only after
 * parsing, and a missing status reads as false.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainCourseResponse {

    @SerializedName("result")
    private List<MainCourseModel> result;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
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
