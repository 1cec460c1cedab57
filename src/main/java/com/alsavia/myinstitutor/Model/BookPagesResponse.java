/*
 * Gson-mapped reply with BookPageModel items under "pages" and a boxed status.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookPagesResponse {
    @SerializedName("pages")
    private List<BookPageModel> pages;

    /**
     * The boxed Boolean stays null when the key is absent, and unboxing a null throws.
     */
    @SerializedName("status")
    private Boolean status;

    public List<BookPageModel> getPages() {
        return pages;
    }

    public Boolean getStatus() {
        return status;
    }

}
