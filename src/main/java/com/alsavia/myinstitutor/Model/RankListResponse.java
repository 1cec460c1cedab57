/*
 * Gson envelope that holds the full rank list from "rank_list" and, separately, a single
 * Ranklist_Model entry under "rank", plus the status flag.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankListResponse {


    @SerializedName("status")
    private boolean status;
    @SerializedName("rank_list")
    private List<Ranklist_Model> ranklistModels;
    @SerializedName("rank")
    private Ranklist_Model rank;

    public Ranklist_Model getRank() {
        return rank;
    }

    public List<Ranklist_Model> getRanklistModels() {
        return ranklistModels;
    }

    public boolean getStatus() {
        return status;
    }
}
