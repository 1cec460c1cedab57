/*
 * Repeats every field of ResultAnswerModel and adds the question text, description, four option
 * strings and the correct answer, each mapped by Gson to its own key. It is Serializable, so a
 * full question-plus-answer record can be passed as one object. The answer fields have getters and
 * most have setters. The question content fields are set only by the constructor.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResultData_Model implements Serializable {

    @SerializedName("question_id")
    private int question_id;
    @SerializedName("sub_id")
    private int sub_id;
    @SerializedName("top_parent")
    private String top_parent;
    /**
     * A long, so values beyond the int range survive.
     */
    @SerializedName("time_taken")
    private long time_taken;
    @SerializedName("q_status")
    private int q_status;
    @SerializedName("selected")
    private String selected;
    @SerializedName("date")
    private String date;
    /**
     * Kept as text under "exam_id", the same way ResultAnswerModel stores it.
     */
    @SerializedName("exam_id")
    private String examId;
    @SerializedName("exam_type")
    private int exam_type;
    @SerializedName("q_type")
    private int q_type;
    @SerializedName("user_id")
    private int userId;
    /**
     * The question content fields from here down have no accessor in this class. Gson and Java
     * serialization still carry them, because both read fields directly.
     */
    @SerializedName("question")
    private String question;
    @SerializedName("description")
    private String description;
    @SerializedName("option1")
    private String option1;
    @SerializedName("option2")
    private String option2;
    @SerializedName("option3")
    private String option3;
    @SerializedName("option4")
    private String option4;
    @SerializedName("answer")
    private String answer;


    /**
     * Takes eighteen positional arguments. The first eleven follow ResultAnswerModel's constructor
     * order, with examId last among them. Then come question, description, option1 to option4 and
     * answer. Swapping two adjacent String arguments still compiles but stores the values in the
     * wrong fields.
     */
    public ResultData_Model(int question_id, int sub_id, String top_parent, long time_taken, int q_status, String selected, String date, int exam_type, int q_type, int userId, String examId, String question, String description, String option1, String option2, String option3, String option4, String answer) {
        this.question_id = question_id;
        this.sub_id = sub_id;
        this.top_parent = top_parent;
        this.time_taken = time_taken;
        this.q_status = q_status;
        this.selected = selected;
        this.date = date;
        this.exam_type = exam_type;
        this.q_type = q_type;
        this.userId = userId;
        this.examId = examId;
        this.question = question;
        this.description = description;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
    }

    public String getExamId() {
        return examId;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public String getTop_parent() {
        return top_parent;
    }

    public void setTop_parent(String top_parent) {
        this.top_parent = top_parent;
    }

    public long getTime_taken() {
        return time_taken;
    }

    public void setTime_taken(long time_taken) {
        this.time_taken = time_taken;
    }

    public int getQ_status() {
        return q_status;
    }

    public void setQ_status(int q_status) {
        this.q_status = q_status;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public int getExam_type() {
        return exam_type;
    }

    public void setExam_type(int exam_type) {
        this.exam_type = exam_type;
    }

    public int getQ_type() {
        return q_type;
    }

    public void setQ_type(int q_type) {
        this.q_type = q_type;
    }

    /**
     * Like examId, userId has no setter and is fixed once the object is constructed.
     */
    public int getUserId() {
        return userId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
