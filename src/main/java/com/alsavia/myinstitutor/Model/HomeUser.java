package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * Every field is a String, numeric-looking ones such as id, wallet_bal, latitude and longitude
 * included, so callers must parse them and handle null or non-numeric text.
 */
public class HomeUser {

    @b_2("id")
    private String id;
    @b_2("user_id")
    private String user_id;
    @b_2("auth_key")
    private String auth_key;
    @b_2("user_name")
    private String user_name;
    @b_2("phone")
    private String phone;
    @b_2("email")
    private String email;
    @b_2("institute_id")
    private String institute_id;
    @b_2("notification")
    private String notification;
    @b_2("course")
    private String course;
    @b_2("prof_image")
    private String prof_image;
    @b_2("status")
    private String status;
    @b_2("student_id")
    private String studentId;

    @b_2("gender")
    private String gender;
    @b_2("birthday")
    private String birthday;
    @b_2("snumber")
    private String snumber;
    @b_2("relation")
    private String relation;
    /**
     * The annotation string "spoose" and the field "spoonse" are spelled differently; changing the
     * annotation changes which value lands here.
     */
    @b_2("spoose")
    private String spoonse;
    @b_2("address")
    private String address;
    @b_2("pincode")
    private String pincode;
    @b_2("saddress")
    private String saddress;
    @b_2("joining_date")
    private String joining_date;
    @b_2("app_id")
    private String app_id;
    @b_2("batch")
    private String batch;
    /**
     * Held as text; parse before doing any arithmetic on the balance.
     */
    @b_2("wallet_bal")
    private String wallet_bal;

    /**
     * Latitude and longitude arrive as strings and are never converted or range-checked in this
     * class.
     */
    @b_2("latitude")
    private String latitude;
    @b_2("longitude")
    private String longitude;

    public String getWallet_bal() {
        return wallet_bal;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getAuth_key() {
        return auth_key;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getInstitute_id() {
        return institute_id;
    }

    public String getNotification() {
        return notification;
    }

    public String getCourse() {
        return course;
    }

    public String getProf_image() {
        return prof_image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInstitute_id(String institute_id) {
        this.institute_id = institute_id;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSnumber() {
        return snumber;
    }

    public String getRelation() {
        return relation;
    }

    public String getSpoonse() {
        return spoonse;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPincode() {
        return pincode;
    }

    public String getSaddress() {
        return saddress;
    }

    public String getJoining_date() {
        return joining_date;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
