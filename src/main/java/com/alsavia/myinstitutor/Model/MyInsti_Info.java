package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Header details of the user's institute: name, image file name, phone number and email.
 */
public class MyInsti_Info {

    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("number")
    private String number;
    @SerializedName("email")
    private String email;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getNumber() {
        return number;
    }

    public String getEmail() {
        return email;
    }
}
