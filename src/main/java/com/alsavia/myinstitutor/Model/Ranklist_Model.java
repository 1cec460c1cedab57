/*
 * One ranking entry with a name, score, image and rank position. The score is kept as a String,
 * exactly as it is sent.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class Ranklist_Model {

    @SerializedName("name")
    private String name;
    @SerializedName("score")
    private String score;
    @SerializedName("image")
    private String image;
    @SerializedName("rank")
    private int rank;
    /**
     * This field has no annotation, so Gson maps it from the JSON key "id", which matches the
     * field name.
     */
    private int id;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }
}
