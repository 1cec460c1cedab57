/*
 * Holds one notification as fields Gson fills from JSON, and it can also be built directly with
 * all nine values. It is Serializable, so it can be passed whole. After construction only id, the
 * title text, the description text and type can be changed; the other fields keep their first
 * values.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationModel implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;
    /**
     * text1 and text2 take the title and description keys; the Java names differ from the JSON
     * keys.
     */
    @SerializedName("title")
    private String text1;
    @SerializedName("description")
    private String text2;
    @SerializedName("c_type")
    private int type;
    @SerializedName("status")
    private int status;
    @SerializedName("author")
    private String author;
    @SerializedName("file_name")
    private String fileName;
    /**
     * The JSON key is spelled tocken as it stands; changing the string to token would leave this
     * field null.
     */
    @SerializedName("tocken")
    private String token;

    /**
     * Arguments follow field order, so title goes to text1 and description goes to text2.
     */
    public NotificationModel(int id, String image, String text1, String text2, int type, int status, String author, String fileName, String token) {
        this.id = id;
        this.image = image;
        this.text1 = text1;
        this.text2 = text2;
        this.type = type;
        this.status = status;
        this.author = author;
        this.fileName = fileName;
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getAuthor() {
        return author;
    }

    public String getFileName() {
        return fileName;
    }

    public String getToken() {
        return token;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setType(int type) {
        this.type = type;
    }
}
