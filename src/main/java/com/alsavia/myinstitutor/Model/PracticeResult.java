/*
 * Extends QuestionBaseModel with the per-question fields of a practice result, read from JSON and
 * exposed through getters alone.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class PracticeResult extends QuestionBaseModel {

    @SerializedName("id")
    private int id;
    private int q_status;
    @SerializedName("q_type")
    private int q_type;
    @SerializedName("description")
    private String description;
    @SerializedName("formula_status")
    private int formula_status;
    /**
     * Kept as a String here, though PracticeSummery_Parent reads a top_parent key as an int.
     */
    @SerializedName("top_parent")
    private String top_parent;
    @SerializedName("sub_id")
    private int sub_id;
    @SerializedName("image")
    private String image;

    public String getDescription() {
        return description;
    }

    public int getFormula_status() {
        return formula_status;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getQ_status() {
        return q_status;
    }

    public int getQ_type() {
        return q_type;
    }

    public int getSub_id() {
        return sub_id;
    }

    public String getTop_parent() {
        return top_parent;
    }
}
