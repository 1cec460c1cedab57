/*
 * Gson fills one reviewed question from the reply: its text, four options and answer, the stored
 * selection, explanation, image and tallies. Every field is read-only after parsing, and a missing
 * key gives null or 0.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One wrongly answered question with its options, the selected answers joined by "##@", and
 * its correct, wrong, skip and repeat counts.
 */
public class WrongAns_Result {

    @SerializedName("question")
    private String question;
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
     * selected packs several answers into one string with "##@" between them, so two answers carry
     * one separator; callers have to split it themselves.
     */
    @SerializedName("selected")
    private String selected;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    /**
     * formula_status is an int flag read as given; this class does not interpret it.
     */
    @SerializedName("formula_status")
    private int formula_status;
    /**
     * correct, wrong, skip and count are separate tallies from the reply; nothing here checks that
     * they agree with each other.
     */
    @SerializedName("correct")
    private int correct;
    @SerializedName("wrong")
    private int wrong;
    @SerializedName("skip")
    private int skip;
    @SerializedName("count")
    private int count;

    public String getQuestion() {
        return question;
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

    public String getOption4() {
        return option4;
    }

    public String getAnswer() {
        return answer;
    }

    public String getSelected() {
        return selected;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public int getFormula_status() {
        return formula_status;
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

    public int getCount() {
        return count;
    }
}
