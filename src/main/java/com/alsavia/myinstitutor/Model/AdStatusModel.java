/*
 * Gson-mapped response holding one int from the "myinst" key, exposed read-only.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class AdStatusModel {
    public int getMyinst() {
        return myinst;
    }

    @SerializedName("myinst")
    private int myinst;

}
