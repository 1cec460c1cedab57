/*
 * Gson envelope for a notification reply: status plus the Myinsti_Notif_Result list under result.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Myinsti_Notif_Response
{
    /**
     * Null when result is absent, so a caller must check before looping.
     */
    @SerializedName("result")
    private List<Myinsti_Notif_Result> myinsti_notif_results;

    /**
     * Primitive boolean, so a missing status reads false.
     */
    @SerializedName("status")
    private boolean status;

    public List<Myinsti_Notif_Result> getMyinsti_notif_results() {
        return myinsti_notif_results;
    }

    public boolean isStatus() {
        return status;
    }

    public void setMyinsti_notif_results(List<Myinsti_Notif_Result> myinsti_notif_results) {
        this.myinsti_notif_results = myinsti_notif_results;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
