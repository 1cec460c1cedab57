package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * List of exam history types taken from "result".
 */
public class ExamHistoryTypesResponse {

    @b_2("status")
    private boolean status;
    @b_2("result")
    private List<ExamHistoryModel> result;

    public List<ExamHistoryModel> getResult() {
        return result;
    }

    public boolean isStatus() {
        return status;
    }

}
