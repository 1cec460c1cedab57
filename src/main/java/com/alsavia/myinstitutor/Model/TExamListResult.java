/*
 * Describes one exam listing entry parsed by Gson: ids, a name, date and time strings, a duration,
 * question and mark totals, expiry and attendance values, and a rank. It is close to SyneFenList,
 * but its fields take the key names as their Java names and it adds rank.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class TExamListResult {

    @SerializedName("date")
    private String date;
    /**
     * date, endtime and time stay raw strings, and any parsing or comparison of them happens
     * outside this class.
     */
    @SerializedName("endtime")
    private String endtime;
    @SerializedName("time")
    private String time;
    @SerializedName("id")
    private int id;
    @SerializedName("created_at")
    private String created_at;
    @SerializedName("course_id")
    private int course_id;
    /**
     * Key here is "total_ques"; SyneFenList reads the same value from "total_qus", so the two
     * keys are not interchangeable.
     */
    @SerializedName("total_ques")
    private int total_ques;
    /**
     * expired_status and attend_status are ints stored as received; this class gives no meaning to
     * any particular value.
     */
    @SerializedName("expired_status")
    private int expired_status;
    @SerializedName("institute_id")
    private int institute_id;
    /**
     * duration is an int, so a fractional JSON number under this key makes Gson throw during
     * parsing.
     */
    @SerializedName("duration")
    private int duration;
    @SerializedName("name")
    private String name;
    @SerializedName("level_id")
    private int level_id;
    @SerializedName("attend_status")
    private int attend_status;
    /**
     * This class has a rank field and SyneFenList does not, so when the same JSON is parsed as
     * SyneFenList, Gson ignores the "rank" key.
     */
    @SerializedName("rank")
    private int rank;
    /**
     * total_mark is an int while TExamHistory_Result.score is a float, so a score can be
     * fractional but this total cannot.
     */
    @SerializedName("total_mark")
    private int total_mark;

    public int getAttend_status() {
        return attend_status;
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

    public int getDuration() {
        return duration;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getExpired_status() {
        return expired_status;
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

    public int getRank() {
        return rank;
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

    public void setAttend_status(int attend_status) {
        this.attend_status = attend_status;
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

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setExpired_status(int expired_status) {
        this.expired_status = expired_status;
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

    public void setRank(int rank) {
        this.rank = rank;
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
