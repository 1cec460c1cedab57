/*
 * Gson-mapped question with its text, its answer string and an Options object read from the
 * "options" key. All three are read-only after parsing.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class QuestionBaseModel {

    @SerializedName("answer")
    private String answer;
    @SerializedName("options")
    private Options options;
    @SerializedName("question")
    private String question;

    public String getAnswer() {
        return answer;
    }

    public Options getOptions() {
        return options;
    }

    public String getQuestion() {
        return question;
    }
}
