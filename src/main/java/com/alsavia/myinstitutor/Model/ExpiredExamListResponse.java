package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Decodes a reply whose "result" array becomes a list of TExamListResult, plus a status flag.
 * Setters allow both to be replaced.
 */
public class ExpiredExamListResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<TExamListResult> tExamListResults;

    public List<TExamListResult> gettExamListResults() {
        return tExamListResults;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void settExamListResults(List<TExamListResult> tExamListResults) {
        this.tExamListResults = tExamListResults;
    }
}
