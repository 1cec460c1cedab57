/*
 * Wraps a status flag and a list of UnAnswered_Result entries read from "result". Because status
 * is a primitive boolean, a missing key reads as false, and a missing list stays null.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnAnswered_Response {
    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private List<UnAnswered_Result> unAnswered_results;

    public List<UnAnswered_Result> getUnAnswered_results() {
        return unAnswered_results;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUnAnswered_results(List<UnAnswered_Result> unAnswered_results) {
        this.unAnswered_results = unAnswered_results;
    }
}
