/*
 * Gson envelope that holds SubjectsResult items from "result" plus a status flag. Its setters let
 * code build a response or swap its list, and they store the reference given.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubjectsResponse {

    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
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
