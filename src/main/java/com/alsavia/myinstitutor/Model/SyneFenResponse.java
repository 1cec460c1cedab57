/*
 * Wraps a status flag and a list of SyneFenResult items, parsed from the response's "status" and
 * "result" keys.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyneFenResponse
{
    /**
     * status is a boxed Boolean, so a missing key gives null rather than false, and unboxing it
     * unchecked throws NullPointerException.
     */
    @SerializedName("status")
    private Boolean status;

    @SerializedName("result")
    private List<SyneFenResult> syneFenResult;

    public Boolean getStatus() {
        return status;
    }

    public List<SyneFenResult> getSyneFenResult() {
        return syneFenResult;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setSyneFenResult(List<SyneFenResult> syneFenResult) {
        this.syneFenResult = syneFenResult;
    }
}
