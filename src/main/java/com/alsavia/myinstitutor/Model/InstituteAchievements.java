package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One institute achievement: student name, exam, rank and photo file name.
 */
public class InstituteAchievements {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("exam")
    private String exam;
    @SerializedName("photo")
    private String photo;
    @SerializedName("rank")
    private int rank;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExam() {
        return exam;
    }

    public String getPhoto() {
        return photo;
    }

    public int getRank() {
        return rank;
    }
}
