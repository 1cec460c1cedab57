/*
 * Reads a status flag and a single Subwise_Result from the parent_wise key; with no setters, both
 * get their values from deserialization.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class PrSummeryDetails_Response {
    @SerializedName("status")
    private boolean status;
    @SerializedName("parent_wise")
    private Subwise_Result subwiseResult;

    public Subwise_Result getSubwiseResult() {
        return subwiseResult;
    }

    public boolean isStatus() {
        return status;
    }
}
