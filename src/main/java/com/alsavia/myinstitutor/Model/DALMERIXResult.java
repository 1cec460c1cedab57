/*
 * Holds one item parsed by Gson from a JSON object: text fields, image references, and integer
 * bookmark and formula flags. Every field is read-only except bookmark_status, which callers can
 * change on the parsed object.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class DALMERIXResult {

    @SerializedName("id")
    private int id;
    @SerializedName("bookmark_status")
    private int bookmark_status;
    @SerializedName("bookmark_type")
    private int bookmark_type;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;
    @SerializedName("image")
    private String image;
    /**
     * Filled from the JSON key "solution_image". The Java field can be renamed freely, but
     * changing the annotation value breaks the mapping.
     */
    @SerializedName("solution_image")
    private String hintImage;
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

    public String getHintImage() {
        return hintImage;
    }

    public String getImage() {
        return image;
    }

    public String getQuestion() {
        return question;
    }

    public String getTitle() {
        return title;
    }

    public int getFormula_status() {
        return formula_status;
    }

    public int getId() {
        return id;
    }

    /**
     * The class's only mutator, so the bookmark flag can be changed on an already parsed item.
     */
    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }
}
