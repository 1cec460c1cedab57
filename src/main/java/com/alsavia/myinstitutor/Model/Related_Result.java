package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * Here bookmark_type is a String, while DALMERIXResult reads the same key as an int.
 */
public class Related_Result {

  @b_2("id")
  private int id;

  @b_2("bookmark_type")
  private String bookmark_type;

  @b_2("question_type")
  private int question_type;

  @b_2("question")
  private String question;

  @b_2("answer")
  private String answer;

  @b_2("formula_status")
  private int formula_status;

  @b_2("image")
  private String image;

  /**
   * The JSON key "solution_image" maps to hintImage, so the key, not the field name, must match
   * the server.
   */
  @b_2("solution_image")
  private String hintImage;

  @b_2("description")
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
