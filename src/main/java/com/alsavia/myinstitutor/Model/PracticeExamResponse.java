package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * An exam header plus its question list under "result".
 */
public class PracticeExamResponse {

    @b_2("exam_name")
    private String exam_name;
    /**
     * exam_id is a String here, not an int.
     */
    @b_2("exam_id")
    private String exam_id;
    /**
     * A boxed Boolean, so it is null when "status" is absent; unboxing it directly then throws.
     */
    @b_2("status")
    private Boolean status;
    /**
     * The list is null when "result" is missing.
     */
    @b_2("result")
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
