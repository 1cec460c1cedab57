/*
 * Gson target for a summary: a name from "sub_name" plus video and question counts. Each count
 * stays 0 when its key is absent.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class QrCountModel {

    @SerializedName("sub_name")
    private String title;
    @SerializedName("videos_count")
    private int videoCount;
    @SerializedName("qus_count")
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
