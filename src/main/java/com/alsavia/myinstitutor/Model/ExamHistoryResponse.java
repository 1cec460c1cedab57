package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * Exam history details list read from "result"; it has no setter for the list.
 */
public class ExamHistoryResponse {

    @b_2("status")
    private boolean status;
    @b_2("result")
    private List<ExamHistoryDetails_Model> examHistoryDetails_models;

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
