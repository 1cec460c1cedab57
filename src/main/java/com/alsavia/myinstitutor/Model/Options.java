/*
 * Gson fills the four option texts from keys option1 to option4, and the getters return them as
 * parsed; an option missing from the reply reads back as null.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The four answer options of a question.
 */
public class Options {

    @SerializedName("option1")
    private String option1;
    @SerializedName("option2")
    private String option2;
    @SerializedName("option3")
    private String option3;
    @SerializedName("option4")
    private String option4;

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }
}
