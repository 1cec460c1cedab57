/*
 * Holds the app_details block of the home reply: name, icon and a number string. Only name and
 * icon have setters, so number stays as parsed.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class Home_Appdetails {

    @SerializedName("app_name")
    private String app_name;
    @SerializedName("app_icon")
    private String app_icon;
    @SerializedName("number")
    private String number;

    public String getApp_icon() {
        return app_icon;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getNumber() {
        return number;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }
}
