/*
 * Maps a parent subject entry and implements Serializable so the object can be passed in
 * serialized form.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PracticeSummery_Parent implements Serializable {

    @SerializedName("sub_name")
    private String sub_name;
    @SerializedName("top_parent")
    private int top_parent;

    /**
     * Returns the top_parent key value; the accessor names differ from the fields, as getSubject
     * likewise returns sub_name.
     */
    public int getParent_id() {
        return top_parent;
    }

    public String getSubject() {
        return sub_name;
    }

    public void setParent_id(int top_parent) {
        this.top_parent = top_parent;
    }

    public void setSubject(String sub_name) {
        this.sub_name = sub_name;
    }
}
