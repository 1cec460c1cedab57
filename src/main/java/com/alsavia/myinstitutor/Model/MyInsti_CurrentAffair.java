/*
 * Holds one current-affairs item as plain fields that Gson fills from JSON. Six integer ids link
 * it to a user, institute, course, level and sub_id, and heading, image and description hold its
 * text. Getters and setters only read or replace one field each, with no checks, so any value
 * passes through unchanged, null strings included.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one current-affairs entry. Each field is filled from the key named in its SerializedName annotation,
 * so renaming a Java field leaves the mapping intact, but changing the annotation string breaks
 * it.
 */
public class MyInsti_CurrentAffair {
    /**
     * Integer ids read 0 when their key is absent from the JSON, so 0 cannot be told apart from a
     * missing id.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("user_id")
    private int user_id;

    @SerializedName("institute_id")
    private int institute_id;

    @SerializedName("course_id")
    private int course_id;

    @SerializedName("level_id")
    private int level_id;

    @SerializedName("sub_id")
    private int sub_id;

    /**
     * Text fields stay null when their key is absent, so callers reading them must handle null.
     */
    @SerializedName("heading")
    private String heading;

    /**
     * Stored exactly as the JSON gives it; nothing here checks or completes the image value.
     */
    @SerializedName("image")
    private String image;

    @SerializedName("description")
    private String description;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getLevel_id() {
        return level_id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public String getHeading() {
        return heading;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
