package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * Field names follow the JSON keys in the annotations, not the Java names.
 */
public class QuestionBaseModel {

    @b_2("answer")
    private String answer;
    @b_2("options")
    private Options options;
    @b_2("question")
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
