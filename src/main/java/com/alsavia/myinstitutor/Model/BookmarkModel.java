package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One bookmark category: its display name and the main type, type and sub type that pick the
 * screen it opens.
 */
public class BookmarkModel {

    /**
     * Gson fills these fields by reflection from the snake_case keys; with no setters, a row is
     * read-only after parsing.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("main_type")
    private String mainType;
    @SerializedName("type")
    private String type;
    @SerializedName("sub_type")
    private String subType;

    public String getName() {
        return name;
    }

    public String getMainType() {
        return mainType;
    }

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }
}
