/*
 * Holds one gallery image entry as Gson fills it from JSON. Four integer ids tie it to itself, a
 * gallery, an album and an institute, and four strings hold title, description, image and upload
 * time. Each getter and setter reads or replaces one field with no checks.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class MyInsti_Gallery_Result
{
    /**
     * id, gallery_id and album_id come from separate keys; a missing one reads 0 rather than
     * causing an error.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("gallery_id")
    private int gallery_id;

    @SerializedName("album_id")
    private int album_id;

    @SerializedName("institute_id")
    private int institute_id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    /**
     * Kept as the raw JSON string; no date parsing happens here, so any format check falls to
     * whoever reads it.
     */
    @SerializedName("uploaded_on")
    private String uploaded_on;

    public int getId() {
        return id;
    }

    public int getGallery_id() {
        return gallery_id;
    }

    public int getAlbum_id() {
        return album_id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUploaded_on() {
        return uploaded_on;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGallery_id(int gallery_id) {
        this.gallery_id = gallery_id;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUploaded_on(String uploaded_on) {
        this.uploaded_on = uploaded_on;
    }
}
