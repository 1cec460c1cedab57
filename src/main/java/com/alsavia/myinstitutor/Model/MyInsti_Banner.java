package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One My Institute banner: image file name and the link it opens.
 */
public class MyInsti_Banner {

    @SerializedName("image")
    private String image;
    @SerializedName("link")
    private String link;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
