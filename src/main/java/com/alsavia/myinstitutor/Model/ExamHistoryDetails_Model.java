/*
 * Holds one exam history entry decoded from JSON. Every value is a string, including the counts
 * and times, so callers must parse any numbers themselves.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class ExamHistoryDetails_Model {

    @SerializedName("exam_id")
    private String examId;
    /**
     * The key "total_time" goes to timeTaken, while "duration" goes to totalTime. The getters with
     * those names therefore return the other key than their names suggest.
     */
    @SerializedName("total_time")
    private String timeTaken;
    @SerializedName("total_qus")
    private String totalQuest;
    @SerializedName("correct")
    private String correct;
    @SerializedName("wrong")
    private String wrong;
    /**
     * The key "unanswered" is stored as skipped.
     */
    @SerializedName("unanswered")
    private String skipped;
    @SerializedName("score")
    private String score;
    @SerializedName("date")
    private String date;
    /**
     * The key "name" is stored as exam_name.
     */
    @SerializedName("name")
    private String exam_name;
    @SerializedName("duration")
    private String totalTime;

    public String getCorrect() {
        return correct;
    }

    public String getDate() {
        return date;
    }

    /**
     * There is no setter for examId, so only decoding fills it.
     */
    public String getExamId() {
        return examId;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getScore() {
        return score;
    }

    public String getSkipped() {
        return skipped;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public String getTotalQuest() {
        return totalQuest;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getWrong() {
        return wrong;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSkipped(String skipped) {
        this.skipped = skipped;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public void setTotalQuest(String totalQuest) {
        this.totalQuest = totalQuest;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setWrong(String wrong) {
        this.wrong = wrong;
    }

}
