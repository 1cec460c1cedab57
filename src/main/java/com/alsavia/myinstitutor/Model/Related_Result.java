/*
 * One related question item parsed by Gson, with text, answer, description, images, a question
 * type and a formula flag. Setters cover only id, question, answer, bookmark type and question
 * type. The remaining fields are set only by parsing.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Here bookmark_type is a String, while DALMERIXResult reads the same key as an int.
 */
public class Related_Result {

  @SerializedName("id")
  private int id;

  @SerializedName("bookmark_type")
  private String bookmark_type;

  /**
   * Read as an int from "question_type". A non-numeric value in the JSON makes Gson's parse fail.
   */
  @SerializedName("question_type")
  private int question_type;

  @SerializedName("question")
  private String question;

  @SerializedName("answer")
  private String answer;

  @SerializedName("formula_status")
  private int formula_status;

  @SerializedName("image")
  private String image;

  /**
   * Filled from "solution_image", the same key that DALMERIXResult and Search_Result read into
   * their hintImage fields.
   */
  @SerializedName("solution_image")
  private String hintImage;

  @SerializedName("description")
  private String description;

  public void setId(int id) {
    this.id = id;
  }

  public void setQuestion(String question) {
    this.question = question;
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }

  public void setBookmark_type(String bookmark_type) {
    this.bookmark_type = bookmark_type;
  }

  public void setQuestion_type(int question_type) {
    this.question_type = question_type;
  }

  public String getBookmark_type() {
    return bookmark_type;
  }

  public String getAnswer() {
    return answer;
  }

  public int getFormula_status() {
    return formula_status;
  }

  public int getId() {
    return id;
  }

  public int getQuestion_type() {
    return question_type;
  }

  public String getHintImage() {
    return hintImage;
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
}
