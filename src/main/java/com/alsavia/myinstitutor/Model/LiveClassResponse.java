/*
 * Reply listing live classes under result with a boolean status. Both are read-only after parsing,
 * and a missing result leaves the list null.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveClassResponse {

    @SerializedName("result")
    private List<LiveClassResult> liveClassResults;

    @SerializedName("status")
    private boolean status;

    public List<LiveClassResult> getLiveClassResults() {
        return liveClassResults;
    }

    public boolean isStatus() {
        return status;
    }
}
