/*
 * Decodes a reply whose "result" array becomes a list of ExamListResult, plus a status flag. The
 * list stays null if the key is missing.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamListResponse {

    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private List<ExamListResult> tExamListResults;

    public List<ExamListResult> getExamListResults() {
        return tExamListResults;
    }

    public boolean isStatus() {
        return status;
    }
}
