/*
 * Gson-mapped item of CapsuleResponse: an id from capsules_id, a heading and description, course,
 * level and sub_name as strings, a file name and an int bookmark status, each with a getter and
 * setter.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class CapsuleResult {

    /**
     * The JSON key is capsules_id, while the getter is getCapsules_id.
     */
    @SerializedName("capsules_id")
    private int capsules_id;

    @SerializedName("heading")
    private String heading;

    @SerializedName("description")
    private String description;

    /**
     * course and level are strings here, unlike the int course_id and level_id in Bm_List_Result.
     */
    @SerializedName("course")
    private String course;

    @SerializedName("level")
    private String level;

    @SerializedName("sub_name")
    private String sub_name;

    @SerializedName("file_name")
    private String file_name;

    /**
     * An int code that is 0 when the key is absent; its setter lets the item be updated locally
     * after parsing.
     */
    @SerializedName("bookmark_status")
    private int bookmark_status;

    public int getCapsules_id() {
        return capsules_id;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getCourse() {
        return course;
    }

    public String getLevel() {
        return level;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setCapsules_id(int capsules_id) {
        this.capsules_id = capsules_id;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }


    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }


    public int getBookmark_status() {
        return bookmark_status;
    }

    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }
}
