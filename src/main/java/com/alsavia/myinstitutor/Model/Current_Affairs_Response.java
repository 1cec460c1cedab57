/*
 * Decodes a reply whose "result" array becomes a list of Current_Affairs_Result and whose "status"
 * becomes a flag. Setters allow both values to be replaced after decoding.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Current_Affairs_Response {

    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private List<Current_Affairs_Result> current_affairs_results;

    /**
     * This returns the decoded list itself, or null when the JSON had no "result" key.
     */
    public List<Current_Affairs_Result> getCurrent_affairs_results() {
        return current_affairs_results;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCurrent_affairs_results(List<Current_Affairs_Result> current_affairs_results) {
        this.current_affairs_results = current_affairs_results;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
