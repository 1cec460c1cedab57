/*
 * Holds one note as Gson fills it from JSON: notes_id, heading, description, file_name and
 * bookmark_status, plus sub_name, course and level as text. Getters and setters read or replace
 * one field each without checks.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class NotesResult {
    @SerializedName("notes_id")
    private int notes_id;
    @SerializedName("heading")
    private String heading;
    @SerializedName("description")
    private String description;
    /**
     * Kept as the raw string from JSON; null when the key is absent.
     */
    @SerializedName("file_name")
    private String file_name;
    /**
     * An int, not a boolean; with the key absent it reads 0, the same as when the server sends 0.
     */
    @SerializedName("bookmark_status")
    private int bookmark_status;
    @SerializedName("sub_name")
    private String sub_name;
    /**
     * course and level are strings here, while MyInsti_CurrentAffair carries course and level as
     * integer ids; both are null when absent.
     */
    @SerializedName("course")
    private String course;
    @SerializedName("level")
    private String level;


    public int getNotes_id() {
        return notes_id;
    }

    public void setNotes_id(int notes_id) {
        this.notes_id = notes_id;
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

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
