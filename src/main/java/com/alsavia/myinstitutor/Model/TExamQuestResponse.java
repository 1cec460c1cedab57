/*
 * Carries the questions of one exam: a status flag, a message, the exam id, the main question
 * list, a second list of extra-time questions with its own status, an offline status string and a
 * remaining-time value.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TExamQuestResponse {
    @SerializedName("status")
    private boolean status;
    @SerializedName("exam_id")
    private String examId;
    @SerializedName("result")
    private List<TExamQuestResult> tExamQuestResults;
    @SerializedName("message")
    private String message;
    /**
     * extraStatus, extraTimeQuestions, offlineStatus and remainingTime have getters but no setters
     * here, so their values come from the JSON alone.
     */
    @SerializedName("extra_status")
    private int extraStatus;
    /**
     * This list uses the same TExamQuestResult element type as the main list, so code written for
     * one list can also handle the other.
     */
    @SerializedName("extra_time_questions")
    private List<TExamQuestResult> extraTimeQuestions;
    @SerializedName("offline_status")
    private String offlineStatus;
    @SerializedName("remaining_time")
    private int remainingTime;

    public String getExamId() {
        return examId;
    }

    public int getExtraStatus() {
        return extraStatus;
    }

    public List<TExamQuestResult> getExtraTimeQuestions() {
        return extraTimeQuestions;
    }

    public String getMessage() {
        return message;
    }

    public String getOfflineStatus() {
        return offlineStatus;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public List<TExamQuestResult> gettExamQuestResults() {
        return tExamQuestResults;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void settExamQuestResults(List<TExamQuestResult> tExamQuestResults) {
        this.tExamQuestResults = tExamQuestResults;
    }
}
