/*
 * Wraps a status flag and a single TrollsResult read from "result", whereas TrollsResponse reads
 * the same key as a list of TrollsResult.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class TrollsLikeResponse {
    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private TrollsResult trollsLikeResults;

    public TrollsResult getTrollsLikeResults() {
        return trollsLikeResults;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTrollsLikeResults(TrollsResult trollsLikeResults) {
        this.trollsLikeResults = trollsLikeResults;
    }
}
