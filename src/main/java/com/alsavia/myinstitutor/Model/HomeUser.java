/*
 * Carries a user's profile as delivered under the user key of the home reply. Every value,
 * including ids, balance, dates and coordinates, is held as a String. Gson fills the fields by
 * their @SerializedName keys. Only some fields have setters, so the rest stay exactly as parsed.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class HomeUser {

    /**
     * id and user_id come from two separate keys, both kept as strings.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("user_id")
    private String user_id;
    /**
     * auth_key has a getter but no setter, so it only changes by parsing a new reply.
     */
    @SerializedName("auth_key")
    private String auth_key;
    @SerializedName("user_name")
    private String user_name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("institute_id")
    private String institute_id;
    @SerializedName("notification")
    private String notification;
    @SerializedName("course")
    private String course;
    @SerializedName("prof_image")
    private String prof_image;
    @SerializedName("status")
    private String status;
    /**
     * JSON key student_id lands in studentId, read through getStudentId.
     */
    @SerializedName("student_id")
    private String studentId;

    @SerializedName("gender")
    private String gender;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("snumber")
    private String snumber;
    @SerializedName("relation")
    private String relation;
    /**
     * JSON key spoose fills the field spoonse, which getSpoonse returns.
     */
    @SerializedName("spoose")
    private String spoonse;
    @SerializedName("address")
    private String address;
    @SerializedName("pincode")
    private String pincode;
    @SerializedName("saddress")
    private String saddress;
    /**
     * joining_date and birthday are raw text. No date parsing happens in this class.
     */
    @SerializedName("joining_date")
    private String joining_date;
    @SerializedName("app_id")
    private String app_id;
    @SerializedName("batch")
    private String batch;
    /**
     * The balance is text. Callers must parse it before arithmetic and handle null when the key is
     * absent.
     */
    @SerializedName("wallet_bal")
    private String wallet_bal;

    /**
     * Coordinates are strings too, so they must be parsed (for example with Double.parseDouble)
     * before numeric use. Both are null if the reply omits them.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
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

    /**
     * This status is a String, unlike the Boolean status on HomeResponse.
     */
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
