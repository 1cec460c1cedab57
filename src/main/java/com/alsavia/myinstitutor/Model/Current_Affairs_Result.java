/*
 * Holds one dated item decoded from JSON, with a heading, description and image. It carries
 * bookmark values, a question type and a nested list of questions.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Current_Affairs_Result {

    @SerializedName("id")
    private int id;
    @SerializedName("date")
    private String date;
    @SerializedName("heading")
    private String heading;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    /**
     * Both bookmark values are ints that default to 0 when their keys are absent. Their setters
     * let code change them locally after decoding.
     */
    @SerializedName("bookmark_type")
    private int bookmark_type;
    @SerializedName("bookmark_status")
    private int bookmark_status;
    @SerializedName("question_type")
    private int question_type;
    /**
     * The nested "questions" array is decoded element by element into Current_Afairs_Questions. It
     * stays null if the key is missing.
     */
    @SerializedName("questions")
    private List<Current_Afairs_Questions> current_afairs_questions;

    public int getBookmark_status() {
        return bookmark_status;
    }

    public int getBookmark_type() {
        return bookmark_type;
    }

    public List<Current_Afairs_Questions> getCurrent_afairs_questions() {
        return current_afairs_questions;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getHeading() {
        return heading;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getQuestion_type() {
        return question_type;
    }

    /**
     * A setter exists for every field, so an instance can be built by hand as well as decoded.
     */
    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }

    public void setBookmark_type(int bookmark_type) {
        this.bookmark_type = bookmark_type;
    }

    public void setCurrent_afairs_questions(List<Current_Afairs_Questions> current_afairs_questions) {
        this.current_afairs_questions = current_afairs_questions;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }
}
