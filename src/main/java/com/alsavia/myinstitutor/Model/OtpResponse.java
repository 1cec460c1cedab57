package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to OTP verification and QR book calls: status, message, action, the user and institute
 * ids, and the session token.
 */
public class OtpResponse {

    /**
     * A missing status key reads as false, the same as a refused call.
     */
    @SerializedName("status")
    private boolean status;
    @SerializedName("message")
    private String message;
    @SerializedName("action")
    private String action;
    /**
     * The user id and the institute id both default to 0 when their keys are absent.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("institute_id")
    private int institute_id;
    /**
     * The key is spelled "tocken", as in RegisterResponse.
     */
    @SerializedName("tocken")
    private String token;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getAction() {
        return action;
    }

    public int getId() {
        return id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public String getToken() {
        return token;
    }
}
