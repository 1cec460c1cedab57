/*
 * Wraps a status flag and a "result" list of TopicModel entries; the list has only a getter, so
 * its value comes from the JSON alone.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicsResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<TopicModel> result;

    public List<TopicModel> getResult() {
        return result;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
