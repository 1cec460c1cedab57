/*
 * Gson-mapped row of the exam list: the id, name and date of an exam, three int count fields, the
 * question total and duration kept as strings, and an int attend status. Several Java field names
 * differ from their JSON keys, so a field can be renamed without changing parsing as long as its
 * annotation stays.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class AllKeralaExamResult {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("date")
    private String date;

    @SerializedName("district_count")
    private int district_count;

    @SerializedName("institute_count")
    private int institute_count;

    @SerializedName("allkerala_count")
    private int allkerala_count;

    /**
     * JSON key total_qus maps to totalQuest and is held as text, so numeric use needs parsing
     * first.
     */
    @SerializedName("total_qus")
    private String totalQuest;

    /**
     * JSON key duration maps to totalTime, also held as a string.
     */
    @SerializedName("duration")
    private String totalTime;

    /**
     * Int code whose values come from the server; it is 0 when the key is absent.
     */
    @SerializedName("attend_status")
    private int attend_status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public int getDistrict_count() {
        return district_count;
    }

    public int getInstitute_count() {
        return institute_count;
    }

    public int getAllkerala_count() {
        return allkerala_count;
    }

    public String getTotalQuest() {
        return totalQuest;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public int getAttend_status() {
        return attend_status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistrict_count(int district_count) {
        this.district_count = district_count;
    }

    public void setInstitute_count(int institute_count) {
        this.institute_count = institute_count;
    }

    public void setAllkerala_count(int allkerala_count) {
        this.allkerala_count = allkerala_count;
    }

    public void setTotalQuest(String totalQuest) {
        this.totalQuest = totalQuest;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setAttend_status(int attend_status) {
        this.attend_status = attend_status;
    }
}
