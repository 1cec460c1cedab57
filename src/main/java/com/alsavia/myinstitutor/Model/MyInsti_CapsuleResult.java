/*
 * One capsule entry: an int capsules_id plus course, description, file_name, heading, level and
 * sub_name as strings. Gson fills each from the key of the same name, and each has a getter and a
 * setter.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class MyInsti_CapsuleResult {
    /**
     * capsules_id is the only numeric field. It defaults to 0 when the key is absent.
     */
    @SerializedName("capsules_id")
    private int capsules_id;

    @SerializedName("course")
    private String course;

    @SerializedName("description")
    private String description;

    /**
     * file_name holds only what the reply sends. No directory or base path is added to it here.
     */
    @SerializedName("file_name")
    private String file_name;

    @SerializedName("heading")
    private String heading;

    /**
     * level is kept as text, so any numeric comparison on it needs parsing first.
     */
    @SerializedName("level")
    private String level;

    @SerializedName("sub_name")
    private String sub_name;

    public void setCapsules_id(int capsules_id) {
        this.capsules_id = capsules_id;
    }

    public int getCapsules_id() {
        return capsules_id;
    }

    public String getCourse() {
        return course;
    }

    public String getDescription() {
        return description;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getHeading() {
        return heading;
    }

    public String getLevel() {
        return level;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }
}
