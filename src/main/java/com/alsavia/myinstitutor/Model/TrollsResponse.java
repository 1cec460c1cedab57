/*
 * Wraps a status flag and a list of TrollsResult read from "result"; a payload with a single
 * object under that key fits TrollsLikeResponse instead.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrollsResponse {

    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private List<TrollsResult> trollsResults;

    public List<TrollsResult> getTrollsResults() {
        return trollsResults;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTrollsResults(List<TrollsResult> trollsResults) {
        this.trollsResults = trollsResults;
    }


}
