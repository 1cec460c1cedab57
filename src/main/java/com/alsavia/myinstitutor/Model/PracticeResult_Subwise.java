/*
 * Maps one subject-level score row with the same ten JSON keys as PracticeResult_Parentwise:
 * subject id and name, a float mark, correct, wrong and skipped counts, the question total, two
 * time values and p_status, each with a getter and setter.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class PracticeResult_Subwise {

    @SerializedName("sub_id")
    private int sub_id;
    /**
     * A float, so a fractional mark such as 7.5 is kept whole rather than truncated.
     */
    @SerializedName("mark")
    private float mark;
    /**
     * total_time is a long while time is an int, so the two values are read with different ranges.
     */
    @SerializedName("total_time")
    private long total_time;
    @SerializedName("time")
    private int time;
    /**
     * Fed by the abbreviated JSON keys crct and wrng; each count is 0 when its key is missing.
     */
    @SerializedName("crct")
    private int correct;
    @SerializedName("wrng")
    private int wrong;
    @SerializedName("skip")
    private int skip;
    @SerializedName("total_qs")
    private int total_qs;
    @SerializedName("subject")
    private String subject;
    /**
     * An int flag read from p_status; an absent key and an explicit 0 look the same here.
     */
    @SerializedName("p_status")
    private int p_status;

    public int getCorrect() {
        return correct;
    }

    public float getMark() {
        return mark;
    }

    public int getP_status() {
        return p_status;
    }

    public int getSkip() {
        return skip;
    }

    public int getSub_id() {
        return sub_id;
    }

    public String getSubject() {
        return subject;
    }

    public int getTime() {
        return time;
    }

    public int getTotal_qs() {
        return total_qs;
    }

    public long getTotal_time() {
        return total_time;
    }

    public int getWrong() {
        return wrong;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setMark(float mark) {
        this.mark = mark;
    }

    public void setP_status(int p_status) {
        this.p_status = p_status;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTotal_qs(int total_qs) {
        this.total_qs = total_qs;
    }

    public void setTotal_time(long total_time) {
        this.total_time = total_time;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }
}
