/*
 * Wraps a question and answer list response: a status flag and a list of QnAResult rows from the
 * result key.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QnAResponse {
    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private List<QnAResult> qnAResults;

    public List<QnAResult> getQnAResults() {
        return qnAResults;
    }

    /**
     * Named getStatus rather than isStatus, though it returns a primitive boolean that is false
     * when the key is absent.
     */
    public boolean getStatus() {
        return status;
    }

    public void setQnAResults(List<QnAResult> qnAResults) {
        this.qnAResults = qnAResults;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
