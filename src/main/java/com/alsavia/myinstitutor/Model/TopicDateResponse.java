/*
 * Wraps a status flag and a "result" list of DateModel entries; the list has only a getter, so its
 * value comes from the JSON.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicDateResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<DateModel> result;

    public List<DateModel> getResult() {
        return result;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
