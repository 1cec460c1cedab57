/*
 * Serializable, Gson-mapped page entry of a book: a name, exam id, page number, date and an int
 * exam type, all read-only.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookPageModel implements Serializable {

    @SerializedName("name")
    private String name;

    /**
     * examId and pageNo are strings, even where the values look numeric.
     */
    @SerializedName("exam_id")
    private String examId;

    @SerializedName("page_no")
    private String pageNo;

    @SerializedName("date")
    private String date;

    @SerializedName("exam_type")
    private int examType;

    public String getDate() {
        return date;
    }

    public String getExamId() {
        return examId;
    }

    public int getExamType() {
        return examType;
    }

    public String getName() {
        return name;
    }

    public String getPageNo() {
        return pageNo;
    }
}
