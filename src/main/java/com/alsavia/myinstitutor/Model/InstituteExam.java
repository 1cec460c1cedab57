package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One institute model exam: id, name, question count and total time, the last two as strings.
 */
public class InstituteExam {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * Count and total time stay strings as sent, so any arithmetic needs parsing first; a missing
     * key gives null.
     */
    @SerializedName("count")
    private String count;
    @SerializedName("total_time")
    private String totalTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getTotalTime() {
        return totalTime;
    }
}
