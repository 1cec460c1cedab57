/*
 * Gson response envelope that pairs a status flag with the list of DALMERIXResult items read from
 * the "result" key.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DALMERIXResponse {

    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private List<DALMERIXResult> dalmerixResults;

    public boolean getStatus() {
        return status;
    }

    public List<DALMERIXResult> getDalmerixResults() {
        return dalmerixResults;
    }
}
