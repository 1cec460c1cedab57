/*
 * Holds one video entry deserialized from JSON: ids for the record, user, level, course and sub, a
 * heading, a description, a video URL, a thumbnail and a bookmark status. Every field has a getter
 * and a setter, so any value can be changed after parsing; such changes affect only this object.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class VideosResult {

    /**
     * Each int id stays 0 when its key is missing, so a real 0 cannot be told apart from an absent
     * key.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("user_id")
    private int user_id;

    @SerializedName("level_id")
    private int level_id;

    @SerializedName("course_id")
    private int course_id;

    @SerializedName("sub_id")
    private int sub_id;

    @SerializedName("heading")
    private String heading;

    @SerializedName("description")
    private String description;

    /**
     * video_url and thumbnail are kept as raw strings, with no parsing or checking here.
     */
    @SerializedName("video_url")
    private String video_url;

    @SerializedName("thumbnail")
    private String thumbnail;

    /**
     * bookmark_status is a plain int, and nothing here limits its range.
     */
    @SerializedName("bookmark_status")
    private int bookmark_status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getBookmark_status() {
        return bookmark_status;
    }

    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }
}
