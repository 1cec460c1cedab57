/*
 * Gson target whose status and result keys fill a Boolean and a list of WhatsNewModel; either
 * stays null if its key is missing.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateHistoryResponse {

    @SerializedName("status")
    private Boolean status;

    @SerializedName("result")
    private List<WhatsNewModel> updates;

    public Boolean getStatus() {
        return status;
    }

    public List<WhatsNewModel> getUpdates() {
        return updates;
    }
}
