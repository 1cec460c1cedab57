/*
 * Describes one institute as returned under the institute key of both InstituteResponse and
 * MyInstiResponse. Gson fills each field from its key. Ids and status flags are ints, while
 * contact details, referral and exp_date are strings. Every field has a setter, so the object can
 * also be built or changed by hand after parsing.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class InstituteDetails {

    /**
     * id and institute_id are separate keys, both ints. A non-numeric JSON value in either makes
     * the Gson parse fail.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("institute_id")
    private int institute_id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("email")
    private String email;

    /**
     * number is a String, so leading zeros or a plus sign survive parsing.
     */
    @SerializedName("number")
    private String number;

    @SerializedName("address")
    private String address;

    @SerializedName("about")
    private String about;

    /**
     * app_id and lead_id are ints here, while HomeUser keeps its app_id as a String, so comparing
     * them needs a conversion.
     */
    @SerializedName("app_id")
    private int app_id;

    @SerializedName("lead_id")
    private int lead_id;

    @SerializedName("referral")
    private String referral;

    /**
     * The int flags default to 0 when their key is absent. A zero therefore cannot be told apart
     * from a missing key.
     */
    @SerializedName("payment_status")
    private int payment_status;

    @SerializedName("institute_status")
    private int institute_status;

    @SerializedName("agreement")
    private int agreement;

    /**
     * The expiry is kept as raw text. No date parsing or comparison happens in this class.
     */
    @SerializedName("exp_date")
    private String exp_date;

    public int getId() {
        return id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getEmail() {
        return email;
    }

    public String getNumber() {
        return number;
    }

    public String getAddress() {
        return address;
    }

    public String getAbout() {
        return about;
    }

    public int getApp_id() {
        return app_id;
    }

    public int getLead_id() {
        return lead_id;
    }

    public String getReferral() {
        return referral;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public int getInstitute_status() {
        return institute_status;
    }

    public int getAgreement() {
        return agreement;
    }

    public String getExp_date() {
        return exp_date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public void setLead_id(int lead_id) {
        this.lead_id = lead_id;
    }

    public void setReferral(String referral) {
        this.referral = referral;
    }

    public void setPayment_status(int payment_status) {
        this.payment_status = payment_status;
    }

    public void setInstitute_status(int institute_status) {
        this.institute_status = institute_status;
    }

    public void setAgreement(int agreement) {
        this.agreement = agreement;
    }

    public void setExp_date(String exp_date) {
        this.exp_date = exp_date;
    }
}
