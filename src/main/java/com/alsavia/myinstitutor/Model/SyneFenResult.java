package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * One question with its options for today's exam.
 */
public class SyneFenResult
{
    @b_2("id")
    private int id;

    @b_2("sub_id")
    private int sub_id;

    @b_2("options")
    private Options options;

    @b_2("question")
    private String question;

    public int getId() {
        return id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public Options getOptions() {
        return options;
    }

    public String getQuestion() {
        return question;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
