/*
 * Maps one year entry from JSON: the year as an int, a separate pqyear_id, and an icon string,
 * with a getter and setter for each.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class Pq_Year_Result {
    @SerializedName("pqyear")
    private int pqyear;
    /**
     * An id distinct from the year value itself; both default to 0 when their keys are absent.
     */
    @SerializedName("pqyear_id")
    private int pqyear_id;
    @SerializedName("icon")
    private String icon;

    public String getIcon() {
        return icon;
    }

    public int getPqyear() {
        return pqyear;
    }

    public int getPqyear_id() {
        return pqyear_id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPqyear(int pqyear) {
        this.pqyear = pqyear;
    }

    public void setPqyear_id(int pqyear_id) {
        this.pqyear_id = pqyear_id;
    }
}
