/*
 * Holds one question parsed by Gson: its id, its subject id, the question text and an Options
 * object read from the nested "options" value.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class SyneFenResult
{
    @SerializedName("id")
    private int id;

    @SerializedName("sub_id")
    private int sub_id;

    /**
     * Options is read from a nested JSON object under "options", and if that key is missing this
     * field stays null.
     */
    @SerializedName("options")
    private Options options;

    @SerializedName("question")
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
