package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

public class ExamHistoryDetails_Model {

    @b_2("exam_id")
    private String examId;
    /**
     * timeTaken comes from "total_time" and totalTime from "duration"; the names do not follow the
     * keys.
     */
    @b_2("total_time")
    private String timeTaken;
    @b_2("total_qus")
    private String totalQuest;
    @b_2("correct")
    private String correct;
    @b_2("wrong")
    private String wrong;
    /**
     * "unanswered" maps to skipped.
     */
    @b_2("unanswered")
    private String skipped;
    @b_2("score")
    private String score;
    @b_2("date")
    private String date;
    /**
     * "name" maps to exam_name.
     */
    @b_2("name")
    private String exam_name;
    @b_2("duration")
    private String totalTime;

    public String getCorrect() {
        return correct;
    }

    public String getDate() {
        return date;
    }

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
