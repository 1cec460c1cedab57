/*
 * Gson envelope for an exam list reply: status plus the Pq_Exam_Result entries under result.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Pq_Exam_Response {

    /**
     * Null when result is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("result")
    private List<Pq_Exam_Result> pq_exam_results;

    /**
     * Missing status reads false.
     */
    @SerializedName("status")
    private boolean status;

    public List<Pq_Exam_Result> getPq_exam_results() {
        return pq_exam_results;
    }

    public boolean isStatus() {
        return status;
    }

    public void setPq_exam_results(List<Pq_Exam_Result> pq_exam_results) {
        this.pq_exam_results = pq_exam_results;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
