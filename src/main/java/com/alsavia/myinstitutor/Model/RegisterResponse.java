/*
 * Gson-mapped reply holding a user id, institute id, message, status flag and a token.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

    @SerializedName("id")
    private int id;
    @SerializedName("institute_id")
    private int instituteId;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private Boolean status;
    /**
     * The JSON key is spelled "tocken", and the annotation must keep that spelling for the token
     * to be filled.
     */
    @SerializedName("tocken")
    private String token;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }



    /**
     * Unboxes the Boolean field, so status must already be set, by parsing or by setStatus, before
     * this is called.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public int getInstituteId() {
        return instituteId;
    }

}
