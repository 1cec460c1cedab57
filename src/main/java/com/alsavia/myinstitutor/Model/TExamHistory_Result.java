/*
 * Holds the summary figures of one exam attempt, parsed from JSON. They are the counts of correct,
 * wrong and unanswered questions, a rank, a score, an average time and a total time, each with a
 * getter and a setter.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class TExamHistory_Result {
    @SerializedName("unanswered")
    private int unanswered;
    /**
     * total_time is a long, unlike the int counts, so large totals do not overflow; Gson still
     * throws if the JSON value here is fractional.
     */
    @SerializedName("total_time")
    private long total_time;
    @SerializedName("correct")
    private int correct;
    @SerializedName("id")
    private int id;
    @SerializedName("rank")
    private int rank;
    /**
     * avg_time and score are floats, so values such as 1.5 parse. Both are stored as received, and
     * nothing in this class derives them from total_time or the counts.
     */
    @SerializedName("avg_time")
    private float avg_time;
    @SerializedName("wrong")
    private int wrong;
    @SerializedName("score")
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
