/*
 * Gson-mapped book entry that is also Serializable, so it can travel in an Intent or Bundle extra.
 * It carries two ids, a code, name, description and image, price strings, a leaf count and two int
 * codes, all read-only.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookModel implements Serializable {

    public int getBookId() {
        return bookId;
    }

    /**
     * book_id and id are distinct keys mapped to distinct fields.
     */
    @SerializedName("book_id")
    private int bookId;

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    /**
     * mrp and saleAmount are strings, so arithmetic needs parsing first.
     */
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("leaf_count")
    private int leaf_count;

    public int getLeaf_count() {
        return leaf_count;
    }

    public int getQrStatus() {
        return qrStatus;
    }

    @SerializedName("qr_status")
    private int qrStatus;

    @SerializedName("id")
    private int id;

    @SerializedName("sale_amount")
    private String saleAmount;

    /**
     * JSON key status maps to isPublished and is held as an int, not a boolean.
     */
    @SerializedName("status")
    private int isPublished;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getMrp() {
        return mrp;
    }

    public int getId() {
        return id;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public int getIsPublished() {
        return isPublished;
    }

    public String getImage() {
        return image;
    }
}
