/*
 * Gson-mapped reply with BookModel items under "books", a boxed status and an int from
 * "exam_count".
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookResponse {


    @SerializedName("books")
    private List<BookModel> Books;
    /**
     * Null when the key is absent, and unboxing a null throws NullPointerException.
     */
    @SerializedName("status")
    private Boolean status;

    public List<BookModel> getBooks() {
        return Books;
    }

    public Boolean getStatus() {
        return status;
    }

    public int getExamCount() {
        return examCount;
    }

    @SerializedName("exam_count")
    private int examCount;
}
