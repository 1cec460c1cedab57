package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * Setters let a list be built locally as well as parsed.
 */
public class Related_Response {

    @b_2("status")
    private boolean status;
    @b_2("result")
    private List<Related_Result> related_results;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setRelated_results(List<Related_Result> related_results) {
        this.related_results = related_results;
    }

    public boolean isStatus() {
        return status;
    }

    public List<Related_Result> getRelated_results() {
        return related_results;
    }
}
