package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * The "tocken" key spelling must match the server, so the annotation stays as written.
 */
public class RegisterResponse {

    @b_2("id")
    private int id;
    @b_2("institute_id")
    private int instituteId;
    @b_2("message")
    private String message;
    /**
     * Boxed so a missing key leaves null rather than false.
     */
    @b_2("status")
    private Boolean status;
    @b_2("tocken")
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
     * Unboxes the Boolean, so a null status throws NullPointerException here.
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
