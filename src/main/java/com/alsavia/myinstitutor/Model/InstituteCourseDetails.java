/*
 * One course entry from an institute reply: an int id, a course name and an icon string. Gson
 * fills each from the matching key, and each is settable.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class InstituteCourseDetails {

    @SerializedName("id")
    private int id;

    @SerializedName("course")
    private String course;

    @SerializedName("icon")
    private String icon;

    public int getId() {
        return id;
    }

    public String getCourse() {
        return course;
    }

    public String getIcon() {
        return icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
