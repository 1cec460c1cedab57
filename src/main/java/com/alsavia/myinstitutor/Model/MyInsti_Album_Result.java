package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * The field institute holds the value bound under "institute_id", so the getter/setter names do
 * not match the annotation string.
 */
public class MyInsti_Album_Result {

    @b_2("title")
    private String title;
    @b_2("id")
    private int id;
    @b_2("image")
    private String image;
    @b_2("institute_id")
    private int institute;

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getInstitute() {
        return institute;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInstitute(int institute) {
        this.institute = institute;
    }
}
