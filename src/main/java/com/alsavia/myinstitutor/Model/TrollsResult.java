/*
 * Gson fills one troll post from the reply's keys; like_status is the only field with a setter, so
 * it is the one value that can change after parsing.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One troll post: id, image file name, subject name, description, time, optional hint and the
 * user's like status.
 */
public class TrollsResult {

    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;
    @SerializedName("sub_name")
    private String sub_name;
    @SerializedName("description")
    private String description;
    @SerializedName("time")
    private String time;
    /**
     * hint is optional, so getHint can return null.
     */
    @SerializedName("hint")
    private String hint;
    /**
     * like_status is kept as an int rather than a boolean; a reply without it leaves 0.
     */
    @SerializedName("like_status")
    private int like_status;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getSub_name() {
        return sub_name;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public String getHint() {
        return hint;
    }

    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }
}
