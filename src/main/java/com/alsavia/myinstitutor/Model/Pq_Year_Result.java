package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * One year entry. pqyear and pqyear_id are separate keys and are not interchangeable.
 */
public class Pq_Year_Result {
    @b_2("pqyear")
    private int pqyear;
    /**
     * An int that defaults to 0 when absent, so 0 cannot be told from a real id.
     */
    @b_2("pqyear_id")
    private int pqyear_id;
    @b_2("icon")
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
