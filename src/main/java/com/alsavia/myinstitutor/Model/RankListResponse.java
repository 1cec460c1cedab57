package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * Holds the full list and the current entry separately; either may be null when its key is absent.
 */
public class RankListResponse {


    @b_2("status")
    private boolean status;
    @b_2("rank_list")
    private List<Ranklist_Model> ranklistModels;
    @b_2("rank")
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
