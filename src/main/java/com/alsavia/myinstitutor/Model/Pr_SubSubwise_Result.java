/*
 * Maps one score row from JSON with ten keys, holding a subject id and name, a float mark,
 * correct, wrong and skipped counts, the question total, two time values and a p_status flag, each
 * with a getter and setter.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class Pr_SubSubwise_Result {


    @SerializedName("sub_id")
    private int sub_id;
    /**
     * A float, so a fractional mark keeps its fraction.
     */
    @SerializedName("mark")
    private float mark;
    /**
     * Declared long while time is an int, so a total_time beyond the int range still fits here.
     */
    @SerializedName("total_time")
    private long total_time;
    @SerializedName("time")
    private int time;
    /**
     * The JSON keys crct and wrng are abbreviated; the Java names correct and wrong hold those
     * counts, and the annotation strings must keep matching the server keys.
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
