package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One question and answer attached to a current-affairs item.
 */
public class Current_Afairs_Questions {

    /**
     * Either field is null when its key is missing from the reply.
     */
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
