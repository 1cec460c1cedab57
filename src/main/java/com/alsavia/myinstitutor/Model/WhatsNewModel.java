/*
 * Gson target for one update entry, where the message key fills title and updates fills a list of
 * NewFeatureModel. Being Serializable lets it travel in an Intent or Bundle, which also needs
 * NewFeatureModel to be serializable.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WhatsNewModel implements Serializable {

    @SerializedName("date")
    private String date;

    @SerializedName("id")
    private int id;

    @SerializedName("message")
    private String title;

    @SerializedName("updates")
    private ArrayList<NewFeatureModel> features;

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public ArrayList<NewFeatureModel> getFeatures() {
        return features;
    }

    public String getTitle() {
        return title;
    }

}
