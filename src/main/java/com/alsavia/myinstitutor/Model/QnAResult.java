/*
 * Maps one question and answer record from JSON, with question text, answer, description, two
 * image strings, a question type and bookmark and formula flags; text, ids and bookmark values
 * have setters while the images, description and formula flag have getters alone.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class QnAResult {
    @SerializedName("id")
    private int id;
    @SerializedName("question_type")
    private int question_type;
    /**
     * bookmark_type and bookmark_status are separate JSON keys held in separate int fields, each 0
     * when absent.
     */
    @SerializedName("bookmark_type")
    private int bookmark_type;
    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;
    @SerializedName("description")
    private String description;
    /**
     * Reads solution_image into hintImage, the same mapping Pq_Questions_Result uses.
     */
    @SerializedName("solution_image")
    private String hintImage;
    @SerializedName("image")
    private String image;
    @SerializedName("bookmark_status")
    private int bookmark_status;
    /**
     * An int flag with a getter and no setter, so its value comes from deserialization.
     */
    @SerializedName("formula_status")
    private int formula_status;

    public String getAnswer() {
        return answer;
    }

    public int getBookmark_status() {
        return bookmark_status;
    }

    public int getBookmark_type() {
        return bookmark_type;
    }

    public String getDescription() {
        return description;
    }

    public int getFormula_status() {
        return formula_status;
    }

    public String getHintImage() {
        return hintImage;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getQuestion() {
        return question;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }

    public void setBookmark_type(int bookmark_type) {
        this.bookmark_type = bookmark_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }
}
