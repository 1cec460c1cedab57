package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * capsules_id is the only int field. level and every other field are Strings, so any numeric
 * meaning must be parsed by the caller.
 */
public class MyInsti_CapsuleResult {
    @b_2("capsules_id")
    private int capsules_id;

    @b_2("course")
    private String course;

    @b_2("description")
    private String description;

    /**
     * file_name is stored as given, and this class never checks its format or whether the file
     * exists.
     */
    @b_2("file_name")
    private String file_name;

    @b_2("heading")
    private String heading;

    @b_2("level")
    private String level;

    @b_2("sub_name")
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
