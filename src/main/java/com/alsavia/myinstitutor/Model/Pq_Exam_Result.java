/*
 * Holds one exam entry from JSON: pqexam_id, the pqexam text and an icon string, with plain
 * getters and setters.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class Pq_Exam_Result
{
    /**
     * Reads 0 when pqexam_id is absent, so a 0 id may mean the key was missing.
     */
    @SerializedName("pqexam_id")
    private int pqexam_id;

    @SerializedName("pqexam")
    private String pqexam;

    @SerializedName("icon")
    private String icon;


    public int getPqexam_id() {
        return pqexam_id;
    }

    public String getPqexam() {
        return pqexam;
    }

    public String getIcon() {
        return icon;
    }

    public void setPqexam_id(int pqexam_id) {
        this.pqexam_id = pqexam_id;
    }

    public void setPqexam(String pqexam) {
        this.pqexam = pqexam;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
