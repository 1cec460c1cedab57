/*
 * Holds one past-question record that Gson builds from a JSON object, with each field tied to its
 * JSON key by @SerializedName and exposed through plain getters and setters. A key missing from
 * the JSON leaves an int field at 0 and a String or Options field at null, so text and image
 * values need a null check before use. The record carries the question text and answer, an
 * explanation, two images, bookmark and formula flags, and the year, dist and exam tags read from
 * the pqyear, pqdist and pqexam keys.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class Pq_Questions_Result {

    @SerializedName("options")
    private Options pqOptions;
    @SerializedName("id")
    private int id;
    @SerializedName("question_type")
    private int question_type;
    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;
    @SerializedName("description")
    private String description;
    /**
     * The JSON key is solution_image, but the Java name is hintImage, so callers read it through
     * getHintImage.
     */
    @SerializedName("solution_image")
    private String hintImage;
    @SerializedName("image")
    private String image;
    @SerializedName("top_parent")
    private String top_parent;
    /**
     * Unlike formula_status, this flag also has a setter, so its value can be changed on the
     * object after loading.
     */
    @SerializedName("bookmark_status")
    private int bookmark_status;
    @SerializedName("formula_status")
    private int formula_status;
    @SerializedName("pqyear")
    private int pqyear;
    @SerializedName("pqdist")
    private String pqdist;
    @SerializedName("pqexam")
    private String pqexam;

    public String getAnswer() {
        return answer;
    }

    public int getBookmark_status() {
        return bookmark_status;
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

    public Options getPqOptions() {
        return pqOptions;
    }

    public String getPqdist() {
        return pqdist;
    }

    public String getPqexam() {
        return pqexam;
    }

    public int getPqyear() {
        return pqyear;
    }

    public String getQuestion() {
        return question;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public String getTop_parent() {
        return top_parent;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPqOptions(Options pqOptions) {
        this.pqOptions = pqOptions;
    }

    public void setPqdist(String pqdist) {
        this.pqdist = pqdist;
    }

    public void setPqexam(String pqexam) {
        this.pqexam = pqexam;
    }

    public void setPqyear(int pqyear) {
        this.pqyear = pqyear;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
