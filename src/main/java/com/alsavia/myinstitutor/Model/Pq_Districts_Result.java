/*
 * Holds one district entry from JSON: its pqdist_id, the pqdist text and an icon string, with
 * plain getters and setters.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class Pq_Districts_Result
{
    /**
     * Reads 0 when pqdist_id is absent, so a 0 id cannot be told apart from a missing one.
     */
    @SerializedName("pqdist_id")
    private int pqdist_id;

    @SerializedName("pqdist")
    private String pqdist;

    @SerializedName("icon")
    private String icon;


    public int getPqdist_id() {
        return pqdist_id;
    }

    public String getPqdist() {
        return pqdist;
    }

    public String getIcon() {
        return icon;
    }

    public void setPqdist_id(int pqdist_id) {
        this.pqdist_id = pqdist_id;
    }

    public void setPqdist(String pqdist) {
        this.pqdist = pqdist;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
