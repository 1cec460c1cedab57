/*
 * Wraps the "today_exam" list of exam entries and a status flag, and Gson parses each entry as a
 * SyneFenList.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TExamListResponse {
    /**
     * status is a primitive boolean, so a missing "status" key reads as false and cannot be told
     * apart from an explicit false.
     */
    @SerializedName("status")
    private boolean status;
    /**
     * Element type is SyneFenList, not TExamListResult, despite the field name.
     */
    @SerializedName("today_exam")
    private List<SyneFenList> tExamListResults;

    public List<SyneFenList> gettExamListResults() {
        return tExamListResults;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void settExamListResults(List<SyneFenList> tExamListResults) {
        this.tExamListResults = tExamListResults;
    }
}
