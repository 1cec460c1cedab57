package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * One exam entry bound to "pqexam_id", "pqexam" and "icon". The id reads as 0 when missing.
 */
public class Pq_Exam_Result
{
    @b_2("pqexam_id")
    private int pqexam_id;

    @b_2("pqexam")
    private String pqexam;

    @b_2("icon")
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
