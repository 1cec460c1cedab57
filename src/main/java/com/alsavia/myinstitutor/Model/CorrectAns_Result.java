/*
 * Holds one answered question as decoded from JSON: the question, three options, the correct
 * answer text, the selected choice, and integer counters and flags.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class CorrectAns_Result {

    @SerializedName("question")
    private String question;
    @SerializedName("correct")
    private int correct;
    /**
     * The selected and answer fields are both strings, so any comparison between them is a text
     * comparison.
     */
    @SerializedName("selected")
    private String selected;
    @SerializedName("answer")
    private String answer;
    /**
     * Only three option keys are mapped. Any further option in the JSON is ignored by the decoder.
     */
    @SerializedName("option1")
    private String option1;
    @SerializedName("option2")
    private String option2;
    @SerializedName("option3")
    private String option3;
    /**
     * Together with correct and wrong, this is an int counter that defaults to 0 when its key is
     * missing.
     */
    @SerializedName("skip")
    private int skip;
    @SerializedName("wrong")
    private int wrong;
    @SerializedName("count")
    private int count;
    @SerializedName("description")
    private String description;
    /**
     * This maps the JSON key "solution_image", not a key named after the field.
     */
    @SerializedName("solution_image")
    private String hintImage;
    /**
     * The description, hintImage, formula_status and image fields have getters but no setters, so
     * only decoding fills them.
     */
    @SerializedName("formula_status")
    private int formula_status;
    @SerializedName("image")
    private String image;

    public String getAnswer() {
        return answer;
    }

    public int getCorrect() {
        return correct;
    }

    public int getCount() {
        return count;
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

    public String getImage() {
        return image;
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

    public String getQuestion() {
        return question;
    }

    public String getSelected() {
        return selected;
    }

    public int getSkip() {
        return skip;
    }

    public int getWrong() {
        return wrong;
    }

    /**
     * Setters cover the question, options, answer, selection and counters, so those fields can be
     * rewritten after decoding.
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setCount(int count) {
        this.count = count;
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

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }
}
