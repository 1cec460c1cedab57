package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * Maps "qus_description" separately from "description"; the two are distinct keys.
 */
public class Search_Result {

    @b_2("id")
    private int id;

    @b_2("type")
    private int type;

    @b_2("heading")
    private String heading;

    @b_2("description")
    private String description;

    @b_2("qus_description")
    private String qus_description;

    @b_2("url")
    private String url;

    @b_2("image")
    private String image;

    @b_2("formula_status")
    private int formula_status;

    /**
     * Mapped from "solution_image"; there is no setter, so it is only filled by parsing.
     */
    @b_2("solution_image")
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
