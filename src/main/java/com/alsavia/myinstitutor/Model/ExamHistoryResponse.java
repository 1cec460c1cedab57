/*
 * Decodes a reply whose "result" array becomes a list of ExamHistoryDetails_Model. Only the status
 * flag has a setter.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamHistoryResponse {

    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private List<ExamHistoryDetails_Model> examHistoryDetails_models;

    /**
     * This returns the decoded list, or null when "result" is absent.
     */
    public List<ExamHistoryDetails_Model> getExamHistoryDetails_models() {
        return examHistoryDetails_models;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
