package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so it can be put in an Intent or Bundle; the nested book list must serialize too.
 */
public class QrDetailsModel implements Serializable {
    @b_2("video_link")
    private String videoLink;
    @b_2("image")
    private String image;

    @b_2("description")
    private String description;
    /**
     * Stays null when the response has no "books" key, so callers should check before iterating.
     */
    @b_2("books")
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
