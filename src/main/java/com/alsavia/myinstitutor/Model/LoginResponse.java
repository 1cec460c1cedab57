package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to an OTP request: status and the server message.
 */
public class LoginResponse {

    /**
     * A missing status key reads as false, the same as a refusal.
     */
    @SerializedName("status")
    private boolean status;
    @SerializedName("message")
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
