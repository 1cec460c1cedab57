/*
 * One institute video entry with an int id, thumbnail, video_url, heading and description. Gson
 * reads each from the key of the same name, and each is settable.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class InstituteVideos {

    @SerializedName("id")
    private int id;

    @SerializedName("thumbnail")
    private String thumbnail;

    /**
     * The URL is stored as received. No checking or building of the address happens here, so
     * callers must handle null or empty values.
     */
    @SerializedName("video_url")
    private String video_url;

    @SerializedName("heading")
    private String heading;

    @SerializedName("description")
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
