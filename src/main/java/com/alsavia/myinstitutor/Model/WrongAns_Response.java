/*
 * Gson target holding a primitive status flag, which is false when absent, and the result array as
 * a list of WrongAns_Result, which is null when absent. The status getter is named isStatus.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WrongAns_Response {

    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<WrongAns_Result> wrongAns_results ;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<WrongAns_Result> getWrongAns_results() {
        return wrongAns_results;
    }

    public void setWrongAns_results(List<WrongAns_Result> wrongAns_results) {
        this.wrongAns_results = wrongAns_results;
    }
}
