/*
 * Gson-mapped item of Bm_List_Response that holds, in one flat record, every field an entry may
 * carry: several linking int ids, a heading, date and description, video URL and thumbnail, a
 * question with three options, an answer and images, a file name, and several int codes. Strings
 * stay null and ints stay 0 for any key a given JSON item lacks, so readers cannot assume every
 * field is set.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class Bm_List_Result {
    @SerializedName("id")
    private int id;

    /**
     * Held separately from id; Bookmark_Result carries a field under the same key, id_of_con.
     */
    @SerializedName("id_of_con")
    private int id_of_con;

    @SerializedName("heading")
    private String heading;

    @SerializedName("date")
    private String date;

    @SerializedName("description")
    private String description;

    @SerializedName("user_id")
    private int user_id;

    @SerializedName("level_id")
    private int level_id;

    @SerializedName("sub_id")
    private int sub_id;

    @SerializedName("course_id")
    private int course_id;

    @SerializedName("top_parent")
    private String top_parent;

    /**
     * bookmark_type and type are separate int codes read from separate keys; their values come
     * from the server.
     */
    @SerializedName("bookmark_type")
    private int bookmark_type;

    @SerializedName("type")
    private int type;

    @SerializedName("video_url")
    private String video_url;

    @SerializedName("thumbnail")
    private String thumbnail;

    /**
     * question, the three option strings and answer are all plain strings, with answer stored as
     * text beside the options.
     */
    @SerializedName("question")
    private String question;

    @SerializedName("option1")
    private String option1;

    @SerializedName("option2")
    private String option2;

    @SerializedName("option3")
    private String option3;

    @SerializedName("answer")
    private String answer;

    @SerializedName("image")
    private String image;
    /**
     * formula_status, type, image and hintImage have getters but no setters, so they keep their
     * parsed values.
     */
    @SerializedName("formula_status")
    private int formula_status;

    /**
     * status has both a getter and a setter, so it can be changed locally after parsing.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("file_name")
    private String file_name;

    public int getFormula_status() {
        return formula_status;
    }

    /**
     * JSON key solution_image maps to hintImage, so searching for the key will not find the getter
     * name.
     */
    @SerializedName("solution_image")
    private String hintImage;

    public int getStatus() {
        return status;
    }

    public String getHintImage() {
        return hintImage;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public int getId_of_con() {
        return id_of_con;
    }

    public String getHeading() {
        return heading;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getLevel_id() {
        return level_id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getTop_parent() {
        return top_parent;
    }

    public int getBookmark_type() {
        return bookmark_type;
    }

    public int getType() {
        return type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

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

    public String getAnswer() {
        return answer;
    }

    public String getImage() {
        return image;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_of_con(int id_of_con) {
        this.id_of_con = id_of_con;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setTop_parent(String top_parent) {
        this.top_parent = top_parent;
    }

    public void setBookmark_type(int bookmark_type) {
        this.bookmark_type = bookmark_type;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setQuestion(String question) {
        this.question = question;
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

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
