/*
 * Gson-mapped envelope for an exam list: a success flag plus the "result" array, with each element
 * parsed into an AllKeralaExamResult.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllKeralaExamResponse {

    @SerializedName("status")
    private boolean status;

    /**
     * Stays null if the JSON has no "result" key, so check it before iterating.
     */
    @SerializedName("result")
    private List<AllKeralaExamResult> allKeralaExamResults;

    public boolean isStatus() {
        return status;
    }

    public List<AllKeralaExamResult> getAllKeralaExamResults() {
        return allKeralaExamResults;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setAllKeralaExamResults(List<AllKeralaExamResult> allKeralaExamResults) {
        this.allKeralaExamResults = allKeralaExamResults;
    }
}
