/*
 * Holds a single "date" string read from JSON.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class DateModel {
    @SerializedName("date")
    private String date;

    public String getDate() {
        return date;
    }
}
