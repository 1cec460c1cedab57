/*
 * Gson envelope that lists Related_Result items under "result" with a status flag. Its setters let
 * callers build or replace a response by hand.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Related_Response {

    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private List<Related_Result> related_results;

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Stores the given list reference as it is, so later changes to that list show through
     * getRelated_results.
     */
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
