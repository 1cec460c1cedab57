/*
 * Gson envelope for a district list reply: status plus the Pq_Districts_Result entries under
 * result.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Pq_Districts_Response {

    /**
     * Null when result is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("result")
    private List<Pq_Districts_Result> pq_districts_results;

    /**
     * Missing status reads false.
     */
    @SerializedName("status")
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
