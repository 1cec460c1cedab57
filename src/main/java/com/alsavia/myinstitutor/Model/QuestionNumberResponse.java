/*
 * Gson envelope whose "result" key is a single integer count rather than an object, alongside the
 * status flag.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class QuestionNumberResponse {

    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private int count;

    public boolean isStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }
}
