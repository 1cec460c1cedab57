/*
 * One search hit parsed by Gson: an id, an integer type, a heading, two descriptions, a URL, an
 * image, a formula flag and a hint image from "solution_image". Setters exist only for id, type,
 * heading, description and url. The other fields are set only by parsing.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class Search_Result {

    @SerializedName("id")
    private int id;

    /**
     * An integer kind code from "type". Nothing here interprets its values.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("heading")
    private String heading;

    @SerializedName("description")
    private String description;

    /**
     * Kept apart from description and read from "qus_description". No setter writes it.
     */
    @SerializedName("qus_description")
    private String qus_description;

    @SerializedName("url")
    private String url;

    @SerializedName("image")
    private String image;

    /**
     * An int flag that stays 0 when the key is missing from the JSON.
     */
    @SerializedName("formula_status")
    private int formula_status;

    @SerializedName("solution_image")
    private String hintImage;

    public String getHeading() {
        return heading;
    }

    public int getFormula_status() {
        return formula_status;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getQus_description() {
        return qus_description;
    }

    public String getUrl() {
        return url;
    }

    public String getHintImage() {
        return hintImage;
    }

    public String getImage() {
        return image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
