/*
 * Gson-mapped envelope holding a status flag and a "result" array parsed into Bm_List_Result
 * items, with getters and setters for both.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Bm_List_Response {
    @SerializedName("status")
    private boolean status;

    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName("result")
    private List<Bm_List_Result> bm_list_results;

    public boolean isStatus() {
        return status;
    }

    public List<Bm_List_Result> getBm_list_results() {
        return bm_list_results;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setBm_list_results(List<Bm_List_Result> bm_list_results) {
        this.bm_list_results = bm_list_results;
    }
}
