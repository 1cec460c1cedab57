/*
 * Gson envelope that holds Search_Result items from "result" and a status flag. Both fields also
 * have setters, so a response can be assembled in code.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Search_Response {

    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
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

    /**
     * Keeps the given list reference itself rather than a copy.
     */
    public void setSearch_results(List<Search_Result> search_results) {
        this.search_results = search_results;
    }
}
