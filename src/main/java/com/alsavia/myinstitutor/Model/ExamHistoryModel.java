package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * One exam type entry shown in the history list.
 */
public class ExamHistoryModel {
    @b_2("exam_type")
    private int examType;
    @b_2("icon")
    private String icon;
    @b_2("exam_name")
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
