/*
 * Extends QuestionBaseModel with exam-specific fields for one question: subject id, question type,
 * exam and question ids, an image string, top parent, description and a formula status.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class TExamQuestResult extends QuestionBaseModel
{
    @SerializedName("sub_id")
    private int sub_id;

    /**
     * q_type is a raw int that this class stores as received, without giving meaning to any value.
     */
    @SerializedName("q_type")
    private int q_type;

    @SerializedName("exam_id")
    private int exam_id;

    @SerializedName("image")
    private String image;


    /**
     * top_parent is a String here, while Subwise_Result reads the same key into an int sub_id, so
     * matching the two needs a conversion.
     */
    @SerializedName("top_parent")
    private String top_parent;

    /**
     * description, image and formula_status have getters but no setters, so their values come only
     * from the JSON.
     */
    @SerializedName("description")
    private String description;

    @SerializedName("question_id")
    private int question_id;

    @SerializedName("formula_status")
    private int formula_status;

    public String getDescription() {
        return description;
    }

    public int getExam_id() {
        return exam_id;
    }

    public int getFormula_status() {
        return formula_status;
    }

    public String getImage() {
        return image;
    }

    public int getQ_type() {
        return q_type;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public String getTop_parent() {
        return top_parent;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public void setQ_type(int q_type) {
        this.q_type = q_type;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public void setTop_parent(String top_parent) {
        this.top_parent = top_parent;
    }
}
