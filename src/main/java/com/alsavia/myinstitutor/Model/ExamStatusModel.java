/*
 * Holds five integer values, each read from its own JSON key. Any key missing from the reply
 * leaves its value at 0. There are only getters.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class ExamStatusModel {
    @SerializedName("lgs")
    private int lgs;

    @SerializedName("sslc")
    private int sslc;

    /**
     * The key "plus_two" is stored as plusTwo.
     */
    @SerializedName("plus_two")
    private int plusTwo;

    @SerializedName("ldc")
    private int ldc;

    @SerializedName("degree")
    private int degree;

    public int getDegree() {
        return degree;
    }

    public int getLdc() {
        return ldc;
    }

    public int getLgs() {
        return lgs;
    }

    public int getPlusTwo() {
        return plusTwo;
    }

    public int getSslc() {
        return sslc;
    }
}
