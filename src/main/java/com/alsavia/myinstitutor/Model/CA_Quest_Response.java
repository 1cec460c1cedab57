/*
 * Gson-mapped envelope with a status flag and a "result" list parsed into Current_Afairs_Questions
 * items, with getters and setters for both.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CA_Quest_Response {

    @SerializedName("status")
    private boolean status;

    /**
     * Null when the key is absent, so check it before iterating.
     */
    @SerializedName("result")
    private List<Current_Afairs_Questions> ca_quest_results;

    public boolean isStatus() {
        return status;
    }

    public List<Current_Afairs_Questions> getCa_quest_results() {
        return ca_quest_results;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setCa_quest_results(List<Current_Afairs_Questions> ca_quest_results) {
        this.ca_quest_results = ca_quest_results;
    }
}
