package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * Wraps the district list under "result" with a "status" flag.
 */
public class Pq_Districts_Response {

    @b_2("result")
    private List<Pq_Districts_Result> pq_districts_results;

    @b_2("status")
    private boolean status;

    public List<Pq_Districts_Result> getPq_districts_results() {
        return pq_districts_results;
    }

    public boolean isStatus() {
        return status;
    }

    public void setPq_districts_results(List<Pq_Districts_Result> pq_districts_results) {
        this.pq_districts_results = pq_districts_results;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
