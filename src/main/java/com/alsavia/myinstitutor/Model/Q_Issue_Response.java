package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a question issue report: status and the server's result message.
 */
public class Q_Issue_Response {

    @SerializedName("status")
    private boolean status;
    /**
     * The message arrives under the key "result", not "message" as in the other replies.
     */
    @SerializedName("result")
    private String result;

    public boolean isStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
