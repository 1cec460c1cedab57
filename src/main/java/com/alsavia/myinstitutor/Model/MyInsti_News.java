package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One My Institute news item: id, title, description, author and image file name.
 */
public class MyInsti_News {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("author")
    private String author;
    @SerializedName("image")
    private String image;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAuthor() {
        return author;
    }

    public String getImage() {
        return image;
    }
}
