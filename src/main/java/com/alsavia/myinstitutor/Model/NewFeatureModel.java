/*
 * Carries one daily_msg string, stored in field name and read back only through getName.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewFeatureModel implements Serializable
{
    @SerializedName("daily_msg")
    private String name;

    public String getName() {
        return name;
    }
}
