/*
 * Holds the overall figures of a practice summary: an id, the average time and score as floats,
 * and the rank as an int.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class PracticeSummeryResult {

    @SerializedName("id")
    private int id;
    /**
     * A float, so an average keeps its fraction.
     */
    @SerializedName("avg_time")
    private float avg_time;
    @SerializedName("score")
    private float score;
    /**
     * Left at 0 when the JSON has no rank key.
     */
    @SerializedName("rank")
    private int rank;

    public float getAvg_time() {
        return avg_time;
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

    public void setAvg_time(float avg_time) {
        this.avg_time = avg_time;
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
}
