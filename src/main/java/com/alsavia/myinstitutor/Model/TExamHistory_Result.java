package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * Overall result for one exam attempt; numeric fields default to 0 when their keys are absent.
 */
public class TExamHistory_Result {
    @b_2("unanswered")
    private int unanswered;
    @b_2("total_time")
    private long total_time;
    @b_2("correct")
    private int correct;
    @b_2("id")
    private int id;
    @b_2("rank")
    private int rank;
    @b_2("avg_time")
    private float avg_time;
    @b_2("wrong")
    private int wrong;
    @b_2("score")
    private float score;

    public float getAvg_time() {
        return avg_time;
    }

    public int getCorrect() {
        return correct;
    }

    public int getId() {
        return id;
    }

    public int getRank() {
        return rank;
    }

    public float getScore() {
        return score;
    }

    public long getTotal_time() {
        return total_time;
    }

    public int getUnanswered() {
        return unanswered;
    }

    public int getWrong() {
        return wrong;
    }

    public void setAvg_time(float avg_time) {
        this.avg_time = avg_time;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setTotal_time(long total_time) {
        this.total_time = total_time;
    }

    public void setUnanswered(int unanswered) {
        this.unanswered = unanswered;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }
}
