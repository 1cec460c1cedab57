/*
 * Holds one exam history category decoded from JSON: an integer type, an icon string and a name.
 * It is read-only after decoding.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class ExamHistoryModel {
    @SerializedName("exam_type")
    private int examType;
    @SerializedName("icon")
    private String icon;
    @SerializedName("exam_name")
    private String examName;

    public String getExamName() {
        return examName;
    }

    public int getExamType() {
        return examType;
    }

    public String getIcon() {
        return icon;
    }
}
