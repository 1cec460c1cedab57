/*
 * Gson target pairing a primitive status flag, which reads false when its key is absent, with the
 * result array as a list of VideosResult, which stays null when absent.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideosResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<VideosResult> videosResults;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<VideosResult> getVideosResults() {
        return videosResults;
    }

    public void setVideosResults(List<VideosResult> videosResults) {
        this.videosResults = videosResults;
    }
}
