package com.alsavia.myinstitutor.Model;

import d.g.d.b0.SerializedName;

/**
 * Reply to adding a comment; status reports success.
 */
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
