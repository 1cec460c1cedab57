package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * Each field is filled from the JSON key named in its annotation, so renaming a Java field leaves
 * the mapping unchanged.
 */
public class QrCountModel {

    @b_2("sub_name")
    private String title;
    @b_2("videos_count")
    private int videoCount;
    @b_2("qus_count")
    private int qusCount;

    public String getTitle() {
        return title;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getQusCount() {
        return qusCount;
    }
}
