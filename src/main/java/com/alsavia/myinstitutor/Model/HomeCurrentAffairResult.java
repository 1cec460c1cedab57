/*
 * Holds one item decoded from JSON with several integer ids, a heading, description, date and
 * image. It also holds a nested question list of the same element type used by
 * Current_Affairs_Result.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeCurrentAffairResult {

    @SerializedName("id")
    private int id;
    @SerializedName("course_id")
    private int course_id;
    @SerializedName("user_id")
    private int user_id;
    @SerializedName("sub_id")
    private int sub_id;
    @SerializedName("level_id")
    private int level_id;
    @SerializedName("heading")
    private String heading;
    @SerializedName("description")
    private String description;
    @SerializedName("date")
    private String date;
    @SerializedName("image")
    private String image;
    /**
     * The nested "questions" array is decoded into Current_Afairs_Questions elements, and it stays
     * null when absent.
     */
    @SerializedName("questions")
    private List<Current_Afairs_Questions> current_afairs_questions;

    /**
     * Gson can use this no-argument constructor when decoding. Every field then starts at null or
     * 0 before the JSON values are applied.
     */
    public HomeCurrentAffairResult() {
    }

    /**
     * Sets only id. All other fields stay null or 0 until setters are called.
     */
    public HomeCurrentAffairResult(int id) {
        this.id = id;
    }

    public int getCourse_id() {
        return course_id;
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

    public int getLevel_id() {
        return level_id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public int getUser_id() {
        return user_id;
    }

    /**
     * A setter exists for every field, so an instance can be filled in by hand after either
     * constructor.
     */
    public void setCourse_id(int course_id) {
        this.course_id = course_id;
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

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
