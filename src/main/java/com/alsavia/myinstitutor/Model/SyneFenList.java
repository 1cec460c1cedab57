/*
 * Describes one exam entry from a list response: ids, a name, question and mark totals, a duration
 * and several date and time strings, all parsed by Gson from the annotated keys. Dates and times
 * stay raw strings, so any conversion into date types happens in the callers. Most fields have a
 * getter and a setter. extraTime and physicalType have only getters, so their values come from the
 * JSON alone.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class SyneFenList {

    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    @SerializedName("id")
    private int id;
    @SerializedName("created_at")
    private String created_at;
    @SerializedName("course_id")
    private int course_id;
    /**
     * The key is "total_qus", not "total_ques", so a payload that uses the longer spelling leaves
     * this field at 0.
     */
    @SerializedName("total_qus")
    private int total_ques;
    @SerializedName("institute_id")
    private int institute_id;
    @SerializedName("duration")
    private int duration;
    /**
     * The Java names expired_id and attend_id differ from their keys "expired_status" and
     * "attend_status", and the getters follow the Java names, not the keys.
     */
    @SerializedName("expired_status")
    private int expired_id;
    @SerializedName("name")
    private String name;
    @SerializedName("level_id")
    private int level_id;
    @SerializedName("attend_status")
    private int attend_id;
    @SerializedName("total_mark")
    private int total_mark;
    /**
     * dateTime, dateTime2 and endtime stay unparsed strings, and a missing key leaves them null,
     * so callers must check them before any formatting.
     */
    @SerializedName("dateTime")
    private String dateTime;
    @SerializedName("dateTime2")
    private String dateTime2;
    @SerializedName("endtime")
    private String endtime;
    /**
     * extraTime is a String even though duration is an int, so Gson reads a JSON number under this
     * key as its text form.
     */
    @SerializedName("extra_duration")
    private String extraTime;

    /**
     * This class has no setter for physicalType, so its value comes only from the JSON, and a
     * missing key leaves it at 0.
     */
    @SerializedName("physical_type")
    private int physicalType;

    public int getAttend_id() {
        return attend_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getExpired_id() {
        return expired_id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public int getLevel_id() {
        return level_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDate() {
        return date;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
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

    public String getDateTime() {
        return dateTime;
    }

    public String getDateTime2() {
        return dateTime2;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getExtraTime() {
        return extraTime;
    }

    public int getPhysicalType() {
        return physicalType;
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

    public void setDuration(int duration) {
        this.duration = duration;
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

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDateTime2(String dateTime2) {
        this.dateTime2 = dateTime2;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
