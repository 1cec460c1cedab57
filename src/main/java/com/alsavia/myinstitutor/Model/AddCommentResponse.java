/*
 * Gson-mapped reply to adding a comment: a success flag from "status" and a message string, both
 * read-only.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class AddCommentResponse {
    @SerializedName("status")
    private boolean status;
    @SerializedName("message")
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
