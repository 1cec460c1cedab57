package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * List of today's exams under the "today_exam" key.
 */
public class TExamListResponse {
    @b_2("status")
    private boolean status;
    /**
     * Element type is SyneFenList, not TExamListResult, despite the field name.
     */
    @b_2("today_exam")
    private List<SyneFenList> tExamListResults;

    public List<SyneFenList> gettExamListResults() {
        return tExamListResults;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void settExamListResults(List<SyneFenList> tExamListResults) {
        this.tExamListResults = tExamListResults;
    }
}
