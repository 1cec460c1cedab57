/*
 * Gson-mapped reply whose "result" is a single Bookmark_Result object rather than a list, next to
 * a status flag; both have getters and setters.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class Bookmark_Response {

    @SerializedName("status")
    private boolean status;

    /**
     * Null if the reply has no result object.
     */
    @SerializedName("result")
    private Bookmark_Result bookmark_result;

    public boolean isStatus() {
        return status;
    }

    public Bookmark_Result getBookmark_result() {
        return bookmark_result;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setBookmark_result(Bookmark_Result bookmark_result) {
        this.bookmark_result = bookmark_result;
    }
}
