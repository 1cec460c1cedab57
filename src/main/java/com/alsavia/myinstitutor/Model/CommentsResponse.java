/*
 * Decodes a reply whose "result" array becomes a list of Comment and whose "status" becomes a
 * flag. The list stays null if the key is absent.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsResponse {

    @SerializedName("result")
    private List<Comment> comments;

    @SerializedName("status")
    private boolean status;

    public List<Comment> getComments() {
        return comments;
    }

    public boolean getStatus() {
        return status;
    }
}
