package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * app_name and app_icon have setters, but number is read-only here.
 */
public class Home_Appdetails {

    @b_2("app_name")
    private String app_name;
    @b_2("app_icon")
    private String app_icon;
    @b_2("number")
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
