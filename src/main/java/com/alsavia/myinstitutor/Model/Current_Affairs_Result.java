package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * One current-affairs item with bookmark fields and a nested question list under "questions".
 */
public class Current_Affairs_Result {

    @b_2("id")
    private int id;
    @b_2("date")
    private String date;
    @b_2("heading")
    private String heading;
    @b_2("description")
    private String description;
    @b_2("image")
    private String image;
    /**
     * bookmark_type and bookmark_status are ints and default to 0 when absent; setters allow
     * changing them locally.
     */
    @b_2("bookmark_type")
    private int bookmark_type;
    @b_2("bookmark_status")
    private int bookmark_status;
    @b_2("question_type")
    private int question_type;
    /**
     * Null when the "questions" key is missing, so callers must check before iterating.
     */
    @b_2("questions")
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
