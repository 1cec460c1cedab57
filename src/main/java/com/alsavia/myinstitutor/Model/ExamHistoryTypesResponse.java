package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Decodes a reply whose "result" array becomes a list of ExamHistoryModel, plus a status flag. It
 * is read-only after decoding.
 */
public class ExamHistoryTypesResponse {

    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private List<ExamHistoryModel> result;

    public List<ExamHistoryModel> getResult() {
        return result;
    }

    public boolean isStatus() {
        return status;
    }

}
