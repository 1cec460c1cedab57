package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * The ExamListResult list is under "result" though the field is named tExamListResults.
 */
public class ExamListResponse {

    @b_2("status")
    private boolean status;
    @b_2("result")
    private List<ExamListResult> tExamListResults;

    public List<ExamListResult> getExamListResults() {
        return tExamListResults;
    }

    public boolean isStatus() {
        return status;
    }
}
