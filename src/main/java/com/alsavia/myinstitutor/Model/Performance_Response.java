/*
 * Gson envelope for a performance reply: a list of Performance_ParentWise rows under parent_wise,
 * one Performance_Result summary under result, and a status flag.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Performance_Response
{
    /**
     * Null when parent_wise is absent, so check it before iterating.
     */
    @SerializedName("parent_wise")
    private List<Performance_ParentWise> performance_parentWises;

    /**
     * A single object despite the plural field name; null when result is absent.
     */
    @SerializedName("result")
    private Performance_Result performance_results;

    @SerializedName("status")
    private boolean status;

    public List<Performance_ParentWise> getPerformance_parentWises() {
        return performance_parentWises;
    }

    public Performance_Result getPerformance_results() {
        return performance_results;
    }

    public boolean isStatus() {
        return status;
    }

    public void setPerformance_parentWises(List<Performance_ParentWise> performance_parentWises) {
        this.performance_parentWises = performance_parentWises;
    }

    public void setPerformance_results(Performance_Result performance_results) {
        this.performance_results = performance_results;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
