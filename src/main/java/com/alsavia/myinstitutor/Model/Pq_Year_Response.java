/*
 * Wraps a years list response from Gson: a status flag and a list of Pq_Year_Result entries read
 * from the result key.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Pq_Year_Response {

    @SerializedName("status")
    private boolean status;
    /**
     * Null, not an empty list, when the JSON has no result key.
     */
    @SerializedName("result")
    private List<Pq_Year_Result> pq_year_results;

    public List<Pq_Year_Result> getPq_year_results() {
        return pq_year_results;
    }

    public boolean isStatus() {
        return status;
    }

    public void setPq_year_results(List<Pq_Year_Result> pq_year_results) {
        this.pq_year_results = pq_year_results;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
