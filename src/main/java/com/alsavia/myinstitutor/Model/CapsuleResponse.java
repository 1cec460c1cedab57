/*
 * Gson-mapped envelope with a status flag and a "result" list of CapsuleResult items.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CapsuleResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<CapsuleResult> capsuleResults;

    /**
     * Named getStatus rather than isStatus, unlike the other envelopes here, although the field is
     * a primitive boolean.
     */
    public boolean getStatus() {
        return status;
    }

    public List<CapsuleResult> getCapsuleResults() {
        return capsuleResults;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setCapsuleResults(List<CapsuleResult> capsuleResults) {
        this.capsuleResults = capsuleResults;
    }
}
