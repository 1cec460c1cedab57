/*
 * Album list reply with a result list and a boolean status, both settable. A missing result key
 * leaves the list null, and a missing status reads as false.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyInsti_Album_Response {

    @SerializedName("result")
    private List<MyInsti_Album_Result> myInsti_album_results;

    @SerializedName("status")
    private boolean status;

    public List<MyInsti_Album_Result> getMyInsti_album_results() {
        return myInsti_album_results;
    }

    public boolean isStatus() {
        return status;
    }

    public void setMyInsti_album_results(List<MyInsti_Album_Result> myInsti_album_results) {
        this.myInsti_album_results = myInsti_album_results;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
