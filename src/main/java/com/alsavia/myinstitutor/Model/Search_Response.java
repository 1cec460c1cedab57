package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * Setters let results be assembled locally as well as parsed.
 */
public class Search_Response {

    @b_2("status")
    private boolean status;

    @b_2("result")
    private List<Search_Result> search_results;

    public boolean isStatus() {
        return status;
    }

    public List<Search_Result> getSearch_results() {
        return search_results;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSearch_results(List<Search_Result> search_results) {
        this.search_results = search_results;
    }
}
