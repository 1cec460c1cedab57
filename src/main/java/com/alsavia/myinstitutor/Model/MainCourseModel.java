/*
 * One course entry, filled by Gson from its keys. It is Serializable, so the whole object can be
 * passed where Java serialization is used.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MainCourseModel implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("psc_type")
    private String pscType;
    @SerializedName("exam_type")
    private int examType;
    @SerializedName("summary_type")
    private int summaryType;
    /**
     * JSON key icon fills the field named image, which getImage returns.
     */
    @SerializedName("icon")
    private String image;
    @SerializedName("syllabus")
    private String syllabus;

    /**
     * The only constructor sets id and name. Objects made this way keep pscType, image and
     * syllabus null and examType and summaryType 0.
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
