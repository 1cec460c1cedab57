package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * id is a primitive int, so it reads 0 when never assigned.
 */
public class InstituteCourseDetails {

    @b_2("id")
    private int id;

    @b_2("course")
    private String course;

    @b_2("icon")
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
