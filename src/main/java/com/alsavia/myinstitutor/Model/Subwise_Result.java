/*
 * Holds one per-subject result row that Gson parses from JSON. It has counts of correct, wrong and
 * skipped questions, a mark, two timing values and the subject's id and name, each with a getter
 * and a setter. A nested Subwise_Result can be attached after parsing, so a caller can chain one
 * result under another. When a key is missing from the JSON, the matching field keeps its Java
 * default of 0, 0.0 or null.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Response model whose fields are filled by the SerializedName annotation's key, so the annotated string must
 * match the JSON key exactly, while the Java field name is free.
 */
public class Subwise_Result {

    @SerializedName("time")
    private int time;

    @SerializedName("skip")
    private int skip;

    /**
     * total_time is a long while time is an int, so only total_time can hold values above
     * Integer.MAX_VALUE.
     */
    @SerializedName("total_time")
    private long total_time;

    /**
     * This field is filled from the "top_parent" key, not from a "sub_id" key, so a change to that
     * key on either side leaves the subject id at 0.
     */
    @SerializedName("top_parent")
    private int sub_id;

    @SerializedName("p_status")
    private int p_status;

    @SerializedName("total_qs")
    private int total_qs;

    /**
     * mark is declared float, so a fractional mark such as 2.5 parses, whereas Gson throws when it
     * reads a fractional number into an int field.
     */
    @SerializedName("mark")
    private float mark;

    @SerializedName("sub_name")
    private String subject;

    /**
     * The keys read are "wrng" and "crct"; the readable names wrong and correct exist only on the
     * Java side.
     */
    @SerializedName("wrng")
    private int wrong;

    @SerializedName("crct")
    private int correct;

    /**
     * Carries no SerializedName key, so it is set only through setSubResult.
     */
    private Subwise_Result subResult;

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

    public Subwise_Result getSubResult() {
        return subResult;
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

    public void setSubResult(Subwise_Result subResult) {
        this.subResult = subResult;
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
