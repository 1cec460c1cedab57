/*
 * Holds overall exam performance figures that Gson fills from JSON: the exam count, question
 * counts, marks, times and the current rank, each kept as a string. It is Serializable, so the
 * object can be passed whole. Getters and setters read or replace one field each, with no parsing
 * or checks.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Performance_Result implements Serializable
{
    /**
     * All fifteen values are strings, so numeric work needs parsing first, and a null or
     * non-numeric value makes Integer.parseInt or Float.parseFloat throw.
     */
    @SerializedName("total_exam")
    private String total_exam;

    /**
     * No sum is checked here: question_count "10" with correct "6", skipped "1" and wrong "2" is
     * stored as given, even though the three add to 9.
     */
    @SerializedName("question_count")
    private String question_count;

    @SerializedName("correct_count")
    private String correct_count;

    @SerializedName("skipped_count")
    private String skipped_count;

    @SerializedName("wrong_count")
    private String wrong_count;

    @SerializedName("total_mark")
    private String total_mark;

    @SerializedName("avg_mark")
    private String avg_mark;

    @SerializedName("total_allocated_time")
    private String total_allocated_time;

    @SerializedName("total_time")
    private String total_time;

    /**
     * avg_time, max_time and min_time come straight from JSON; nothing here derives them from
     * total_time or total_exam, so they can differ from what those fields imply.
     */
    @SerializedName("avg_time")
    private String avg_time;

    @SerializedName("max_time")
    private String max_time;

    @SerializedName("min_time")
    private String min_time;

    /**
     * Compared as text, max_mark "9" sorts after min_mark "10" because '9' is greater than '1', so
     * convert both to numbers before comparing.
     */
    @SerializedName("max_mark")
    private String max_mark;

    @SerializedName("min_mark")
    private String min_mark;

    @SerializedName("current_rank")
    private String current_rank;

    public String getTotal_exam() {
        return total_exam;
    }

    public String getQuestion_count() {
        return question_count;
    }

    public String getCorrect_count() {
        return correct_count;
    }

    public String getSkipped_count() {
        return skipped_count;
    }

    public String getWrong_count() {
        return wrong_count;
    }

    public String getTotal_mark() {
        return total_mark;
    }

    public String getAvg_mark() {
        return avg_mark;
    }

    public String getTotal_allocated_time() {
        return total_allocated_time;
    }

    public String getTotal_time() {
        return total_time;
    }

    public String getAvg_time() {
        return avg_time;
    }

    public String getMax_time() {
        return max_time;
    }

    public String getMin_time() {
        return min_time;
    }

    public String getMax_mark() {
        return max_mark;
    }

    public String getMin_mark() {
        return min_mark;
    }

    public String getCurrent_rank() {
        return current_rank;
    }

    public void setTotal_exam(String total_exam) {
        this.total_exam = total_exam;
    }

    public void setQuestion_count(String question_count) {
        this.question_count = question_count;
    }

    public void setCorrect_count(String correct_count) {
        this.correct_count = correct_count;
    }

    public void setSkipped_count(String skipped_count) {
        this.skipped_count = skipped_count;
    }

    public void setWrong_count(String wrong_count) {
        this.wrong_count = wrong_count;
    }

    public void setTotal_mark(String total_mark) {
        this.total_mark = total_mark;
    }

    public void setAvg_mark(String avg_mark) {
        this.avg_mark = avg_mark;
    }

    public void setTotal_allocated_time(String total_allocated_time) {
        this.total_allocated_time = total_allocated_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public void setAvg_time(String avg_time) {
        this.avg_time = avg_time;
    }

    public void setMax_time(String max_time) {
        this.max_time = max_time;
    }

    public void setMin_time(String min_time) {
        this.min_time = min_time;
    }

    public void setMax_mark(String max_mark) {
        this.max_mark = max_mark;
    }

    public void setMin_mark(String min_mark) {
        this.min_mark = min_mark;
    }

    public void setCurrent_rank(String current_rank) {
        this.current_rank = current_rank;
    }
}
