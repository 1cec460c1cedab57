/*
 * Maps one scheduled exam entry from JSON: ids for the exam, institute, level and course, attend
 * and expiry flags, question count, total mark, duration, name, and several date and time strings,
 * each with a getter and setter. Three fields carry Java names that differ from their JSON keys,
 * so the annotation, not the field name, decides which key fills them. Date and time values stay
 * as raw strings.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class PscExamResult {

    @SerializedName("id")
    private int id;
    @SerializedName("institute_id")
    private int institute_id;
    @SerializedName("level_id")
    private int level_id;
    @SerializedName("course_id")
    private int course_id;
    /**
     * The JSON key is attend_status, but the field and its accessors use attend_id.
     */
    @SerializedName("attend_status")
    private int attend_id;
    /**
     * Read from expired_status and exposed as getExpired_id.
     */
    @SerializedName("expired_status")
    private int expired_id;
    /**
     * The JSON key is spelled total_qus while the field is total_ques; changing the annotation
     * string would stop this count from loading.
     */
    @SerializedName("total_qus")
    private int total_ques;
    /**
     * An int, so a fractional total mark in the JSON would fail to parse into it.
     */
    @SerializedName("total_mark")
    private int total_mark;
    @SerializedName("duration")
    private int duration;
    @SerializedName("name")
    private String name;
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    @SerializedName("endtime")
    private String endtime;
    /**
     * dateTime and dateTime2 are two separate string keys, alongside date, time and endtime; this
     * class keeps each as sent and does not parse or compare them.
     */
    @SerializedName("dateTime")
    private String dateTime;
    @SerializedName("dateTime2")
    private String dateTime2;
    @SerializedName("created_at")
    private String created_at;

    public int getAttend_id() {
        return attend_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDate() {
        return date;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDateTime2() {
        return dateTime2;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getExpired_id() {
        return expired_id;
    }

    public int getId() {
        return id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public int getLevel_id() {
        return level_id;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public int getTotal_mark() {
        return total_mark;
    }

    public int getTotal_ques() {
        return total_ques;
    }

    public void setAttend_id(int attend_id) {
        this.attend_id = attend_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDateTime2(String dateTime2) {
        this.dateTime2 = dateTime2;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotal_mark(int total_mark) {
        this.total_mark = total_mark;
    }

    public void setTotal_ques(int total_ques) {
        this.total_ques = total_ques;
    }
}
