/*
 * Holds a practice exam list response: the exam name and id as strings, a status flag, and a list
 * of PracticeResult questions from the result key.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PracticeExamResponse {

    @SerializedName("exam_name")
    private String exam_name;
    @SerializedName("exam_id")
    private String exam_id;
    /**
     * Boxed Boolean, so getStatus returns null rather than false when the key is absent, and
     * unboxing that null into a boolean throws a NullPointerException.
     */
    @SerializedName("status")
    private Boolean status;
    @SerializedName("result")
    private List<PracticeResult> practiceresults;

    public String getExam_id() {
        return exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public List<PracticeResult> getPracticeresults() {
        return practiceresults;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setPracticeresults(List<PracticeResult> practiceresults) {
        this.practiceresults = practiceresults;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
