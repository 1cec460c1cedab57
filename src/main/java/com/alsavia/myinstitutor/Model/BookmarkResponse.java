/*
 * Gson-mapped reply with a status flag and a "result" list of BookmarkModel items, both read-only.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookmarkResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<BookmarkModel> result;

    public boolean isStatus() {
        return status;
    }

    public List<BookmarkModel> getResult() {
        return result;
    }
}
