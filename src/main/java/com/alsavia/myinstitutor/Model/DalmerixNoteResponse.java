package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps a single DALMERIXResult rather than a list under the "result" key.
 */
public class DalmerixNoteResponse {

    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private DALMERIXResult dalmerixResult;

    public boolean getStatus() {
        return status;
    }

    public DALMERIXResult getDalmerixResult() {
        return dalmerixResult;
    }
}
