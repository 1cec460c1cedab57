package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * Only bookmark_status has a setter, so it can be toggled locally after loading.
 */
public class DALMERIXResult {

    @b_2("id")
    private int id;
    @b_2("bookmark_status")
    private int bookmark_status;
    @b_2("bookmark_type")
    private int bookmark_type;
    @b_2("title")
    private String title;
    @b_2("description")
    private String description;
    @b_2("question")
    private String question;
    @b_2("answer")
    private String answer;
    @b_2("image")
    private String image;
    /**
     * Mapped from "solution_image", the same key Related_Result and Search_Result use.
     */
    @b_2("solution_image")
    private String hintImage;
    @b_2("formula_status")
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

    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }
}
