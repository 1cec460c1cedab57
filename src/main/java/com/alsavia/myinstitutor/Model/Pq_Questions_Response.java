/*
 * Gson envelope for a question set: the Pq_Questions_Result list plus total_questions, total_mark,
 * deleted_questions and a status flag, each filled on its own from JSON.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Pq_Questions_Response
{
    @SerializedName("result")
    private List<Pq_Questions_Result> pq_questions_results;

    /**
     * Taken as sent; nothing checks it against the list size, so a reply could report 10 while
     * result holds 8.
     */
    @SerializedName("total_questions")
    private int total_questions;

    /**
     * A float, so a value like 0.1 is held as the nearest float, and a sum of many marks can drift
     * slightly from the decimal total.
     */
    @SerializedName("total_mark")
    private float total_mark;

    @SerializedName("deleted_questions")
    private int deleted_questions;

    /**
     * Missing status reads false.
     */
    @SerializedName("status")
    private boolean status;

    public List<Pq_Questions_Result> getPq_questions_results() {
        return pq_questions_results;
    }

    public int getTotal_questions() {
        return total_questions;
    }

    public float getTotal_mark() {
        return total_mark;
    }

    public int getDeleted_questions() {
        return deleted_questions;
    }

    public boolean isStatus() {
        return status;
    }

    public void setPq_questions_results(List<Pq_Questions_Result> pq_questions_results) {
        this.pq_questions_results = pq_questions_results;
    }

    public void setTotal_questions(int total_questions) {
        this.total_questions = total_questions;
    }

    public void setTotal_mark(float total_mark) {
        this.total_mark = total_mark;
    }

    public void setDeleted_questions(int deleted_questions) {
        this.deleted_questions = deleted_questions;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
