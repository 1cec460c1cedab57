/*
 * Holds one question record filled by Gson from JSON: the question text, three options, the answer
 * and the selected value, plus per-question correct, wrong and skip tallies, a description, an
 * image, a solution image, a formula status and a count. Setters cover the question, options,
 * answer, selection, tallies and count, so code can fill or change those. Description, image,
 * solution image and formula status have only getters, so within this class only deserialization
 * sets them.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class UnAnswered_Result {

    @SerializedName("question")
    private String question;

    @SerializedName("option1")
    private String option1;

    @SerializedName("option2")
    private String option2;

    @SerializedName("option3")
    private String option3;

    @SerializedName("answer")
    private String answer;

    @SerializedName("selected")
    private String selected;

    /**
     * The int tallies stay 0 when their key is missing from the JSON, while missing String fields
     * stay null.
     */
    @SerializedName("correct")
    private int correct;

    @SerializedName("wrong")
    private int wrong;

    @SerializedName("skip")
    private int skip;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    /**
     * The JSON key solution_image fills hintImage, so getHintImage returns that value; the key
     * comes from the annotation, not the field name.
     */
    @SerializedName("solution_image")
    private String hintImage;

    @SerializedName("formula_status")
    private int formula_status;

    @SerializedName("count")
    private int count;

    public int getFormula_status() {
        return formula_status;
    }

    public String getHintImage() {
        return hintImage;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setQuestion(String question) {

        this.question = question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {

        return option3;
    }

    public String getAnswer() {
        return answer;
    }

    public String getSelected() {
        return selected;
    }

    public int getCorrect() {
        return correct;
    }

    public int getWrong() {
        return wrong;
    }

    public int getSkip() {
        return skip;
    }

    public String getQuestion() {

        return question;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public int getCount() {
        return count;
    }
}
