package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * Setters let a response be built locally as well as parsed.
 */
public class SubjectsResponse {

    @b_2("status")
    private boolean status;
    @b_2("result")
    private List<SubjectsResult> subjectsResults;

    public boolean getStatus() {
        return status;
    }

    public List<SubjectsResult> getSubjectsResults() {
        return subjectsResults;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSubjectsResults(List<SubjectsResult> subjectsResults) {
        this.subjectsResults = subjectsResults;
    }
}
