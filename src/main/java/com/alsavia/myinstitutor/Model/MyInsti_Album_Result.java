/*
 * One album entry with a title, an int id, an image string and an institute number. Gson fills
 * each from its key, and each is settable.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class MyInsti_Album_Result {

    @SerializedName("title")
    private String title;
    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;
    /**
     * JSON key institute_id fills the field institute, which is read and written through
     * getInstitute and setInstitute.
     */
    @SerializedName("institute_id")
    private int institute;

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getInstitute() {
        return institute;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInstitute(int institute) {
        this.institute = institute;
    }
}
