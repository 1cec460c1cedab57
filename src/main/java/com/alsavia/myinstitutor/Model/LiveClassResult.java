/*
 * One live-class entry: an int id, then institute_id, title, date, start and end times and a link,
 * all kept as text and all settable.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class LiveClassResult {

    @SerializedName("id")
    private int id;

    /**
     * institute_id is a String here but an int in InstituteDetails, so matching the two needs a
     * conversion.
     */
    @SerializedName("institute_id")
    private String institute_id;

    @SerializedName("title")
    private String title;

    /**
     * date, start_time and end_time are three separate raw strings. Nothing here parses them or
     * combines them into one timestamp.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("start_time")
    private String start_time;

    @SerializedName("end_time")
    private String end_time;

    @SerializedName("link")
    private String link;

    public int getId() {
        return id;
    }

    public String getInstitute_id() {
        return institute_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getLink() {
        return link;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstitute_id(String institute_id) {
        this.institute_id = institute_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
