/*
 * Gson-mapped details holding a video link, image, description and a list of BookModel items. It
 * implements Serializable so the whole object can pass through Java serialization, such as an
 * Intent extra.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QrDetailsModel implements Serializable {
    @SerializedName("video_link")
    private String videoLink;
    @SerializedName("image")
    private String image;

    @SerializedName("description")
    private String description;
    /**
     * Stays null when the JSON has no "books" key.
     */
    @SerializedName("books")
    private List<BookModel> books;

    public List<BookModel> getBooks() {
        return books;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }


}
