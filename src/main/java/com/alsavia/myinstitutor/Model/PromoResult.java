/*
 * Maps one promotional item from JSON: institute, user and subject ids, level and course ids, a
 * type, heading, description, thumbnail, video URL, date and approval status, each with a getter
 * and setter. Values are stored as Gson reads them; nothing is parsed or checked here.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class PromoResult {

    /**
     * level_id and course_id are Strings while institute_id, user_id and sub_id are ints, so
     * comparing them with int ids needs Integer.parseInt, which throws on non-numeric text.
     */
    @SerializedName("level_id")
    private String level_id;
    @SerializedName("course_id")
    private String course_id;
    @SerializedName("id")
    private int id;
    @SerializedName("institute_id")
    private int institute_id;
    @SerializedName("user_id")
    private int user_id;
    @SerializedName("sub_id")
    private int sub_id;
    @SerializedName("type")
    private String type;
    @SerializedName("heading")
    private String heading;
    /**
     * Also a String here, while PracticeSummery_Parent reads a top_parent key as an int.
     */
    @SerializedName("top_parent")
    private String top_parent;
    @SerializedName("description")
    private String description;
    @SerializedName("thumbnail")
    private String thumbnail;
    /**
     * Stored as plain text; nothing in this class checks that it is a well-formed URL.
     */
    @SerializedName("video_url")
    private String video_url;
    /**
     * Kept as the raw date string from the server in whatever format it sends; callers parse it
     * themselves.
     */
    @SerializedName("date")
    private String date;
    /**
     * An int flag from approve_status; it stays 0 if the key is absent, so an absent key and an
     * explicit 0 look the same.
     */
    @SerializedName("approve_status")
    private int approve_status;

    public int getApprove_status() {
        return approve_status;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getHeading() {
        return heading;
    }

    public int getId() {
        return id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public String getLevel_id() {
        return level_id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTop_parent() {
        return top_parent;
    }

    public String getType() {
        return type;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setApprove_status(int approve_status) {
        this.approve_status = approve_status;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTop_parent(String top_parent) {
        this.top_parent = top_parent;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
