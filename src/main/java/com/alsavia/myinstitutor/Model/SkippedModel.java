/*
 * Serializable pair of question id and question type, mapped by Gson to "qid" and "qtype". The
 * constructor takes them in that order, and setters can change either one later.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SkippedModel implements Serializable {

    @SerializedName("qid")
    private int qid;
    @SerializedName("qtype")
    private int qtype;

    public SkippedModel(int qi, int qt) {
        this.qid = qi;
        this.qtype = qt;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public void setQtype(int qtype) {
        this.qtype = qtype;
    }

    public int getQid() {
        return qid;
    }

    public int getQtype() {
        return qtype;
    }
}
