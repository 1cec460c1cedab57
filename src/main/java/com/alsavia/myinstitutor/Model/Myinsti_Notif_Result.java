/*
 * Gson copies the title and message keys of a reply into the two fields; a key the reply leaves
 * out reads back as null.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One My Institute notification: title and message.
 */
public class Myinsti_Notif_Result {

    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
