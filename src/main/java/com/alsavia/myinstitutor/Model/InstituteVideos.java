package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * id defaults to 0. video_url and thumbnail are stored as given, with no URL validation.
 */
public class InstituteVideos {

    @b_2("id")
    private int id;

    @b_2("thumbnail")
    private String thumbnail;

    @b_2("video_url")
    private String video_url;

    @b_2("heading")
    private String heading;

    @b_2("description")
    private String description;

    public int getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
