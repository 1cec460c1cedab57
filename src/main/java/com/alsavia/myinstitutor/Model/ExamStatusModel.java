package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * Int flags keyed by exam category; each is 0 when its key is missing.
 */
public class ExamStatusModel {
    @b_2("lgs")
    private int lgs;

    @b_2("sslc")
    private int sslc;

    @b_2("plus_two")
    private int plusTwo;

    @b_2("ldc")
    private int ldc;

    @b_2("degree")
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
