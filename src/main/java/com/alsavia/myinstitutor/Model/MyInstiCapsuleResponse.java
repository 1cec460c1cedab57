/*
 * Capsule list reply. The result field is declared as ArrayList rather than List, so any list
 * passed to the setter must be an ArrayList. The status getter is named getStatus, not isStatus,
 * and returns a primitive that is false when the key is absent.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyInstiCapsuleResponse {
    @SerializedName("result")
    private ArrayList<MyInsti_CapsuleResult> myInsti_capsuleResults;

    @SerializedName("status")
    private boolean status;

    public ArrayList<MyInsti_CapsuleResult> getMyInsti_capsuleResults() {
        return myInsti_capsuleResults;
    }

    public boolean getStatus() {
        return status;
    }

    public void setMyInsti_capsuleResults(ArrayList<MyInsti_CapsuleResult> myInsti_capsuleResults) {
        this.myInsti_capsuleResults = myInsti_capsuleResults;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
