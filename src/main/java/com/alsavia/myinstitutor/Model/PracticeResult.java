package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * It adds per-question fields on top of QuestionBaseModel.
 */
public class PracticeResult extends QuestionBaseModel {

    @b_2("id")
    private int id;
    private int q_status;
    /**
     * The key is "q_type", unlike the "question_type" used by the other question records.
     */
    @b_2("q_type")
    private int q_type;
    @b_2("description")
    private String description;
    @b_2("formula_status")
    private int formula_status;
    /**
     * A String, as in Pq_Questions_Result.
     */
    @b_2("top_parent")
    private String top_parent;
    @b_2("sub_id")
    private int sub_id;
    @b_2("image")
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
