/*
 * Gson-mapped status response with a success flag and four ints for class and video categories,
 * read from snake_case keys into camelCase fields.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class AudioVideoStatusModel {
    @SerializedName("status")
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public int getSpecialClass() {
        return specialClass;
    }

    public int getTodayClass() {
        return todayClass;
    }

    public int getPublicVideos() {
        return publicVideos;
    }

    public int getPrivateClass() {
        return privateClass;
    }

    /**
     * Each int stays 0 when its key is missing.
     */
    @SerializedName("special_class")
    private int specialClass;
    @SerializedName("today_class")
    private int todayClass;
    @SerializedName("public_videos")
    private int publicVideos;
    @SerializedName("private_class")
    private int privateClass;
}
