/*
 * Decodes a reply whose "result" array becomes a list of CorrectAns_Result and whose "status"
 * becomes a flag.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CorrectAns_Response {

    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private List<CorrectAns_Result> wrongAns_results;

    public List<CorrectAns_Result> getWrongAns_results() {
        return wrongAns_results;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Both setters let calling code build or replace a reply after decoding.
     */
    public void setWrongAns_results(List<CorrectAns_Result> wrongAns_results) {
        this.wrongAns_results = wrongAns_results;
    }
}
