/*
 * Gson envelope for a gallery reply: a status flag plus the list of MyInsti_Gallery_Result entries
 * under result.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyInsti_Gallery_Response
{
    /**
     * Stays null, not empty, when result is absent, and iterating it then throws.
     */
    @SerializedName("result")
    private List<MyInsti_Gallery_Result> myInsti_gallery_results;

    /**
     * Primitive, so a missing status reads as false.
     */
    @SerializedName("status")
    private boolean status;

    public List<MyInsti_Gallery_Result> getMyInsti_gallery_results() {
        return myInsti_gallery_results;
    }

    public boolean isStatus() {
        return status;
    }

    public void setMyInsti_gallery_results(List<MyInsti_Gallery_Result> myInsti_gallery_results) {
        this.myInsti_gallery_results = myInsti_gallery_results;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
