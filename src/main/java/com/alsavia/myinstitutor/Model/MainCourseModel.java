package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.io.Serializable;

/**
 * Serializable, so it can be passed through serialization as a whole. Every field type it holds is
 * itself serializable.
 */
public class MainCourseModel implements Serializable {

    @b_2("id")
    private int id;
    @b_2("name")
    private String name;
    @b_2("psc_type")
    private String pscType;
    @b_2("exam_type")
    private int examType;
    @b_2("summary_type")
    private int summaryType;
    /**
     * Field is named image but bound under "icon".
     */
    @b_2("icon")
    private String image;
    @b_2("syllabus")
    private String syllabus;

    /**
     * Sets only id and name. pscType, image and syllabus stay null, and examType and summaryType
     * stay 0.
     */
    public MainCourseModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPscType() {
        return pscType;
    }

    public int getExamType() {
        return examType;
    }

    public String getImage() {
        return image;
    }

    public String getSyllabus() {
        return syllabus;
    }

    public int getSummaryType() {
        return summaryType;
    }
}
