package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * The overall score and rank; the floats keep fractional values.
 */
public class PracticeSummeryResult {

    @b_2("id")
    private int id;
    /**
     * A float average time; it reads 0 when absent.
     */
    @b_2("avg_time")
    private float avg_time;
    @b_2("score")
    private float score;
    /**
     * An int that defaults to 0, which no real rank shares if ranks start at 1.
     */
    @b_2("rank")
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
