package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One current-affairs question with its answer.
 */
public class CA_Quest_Result {

    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
