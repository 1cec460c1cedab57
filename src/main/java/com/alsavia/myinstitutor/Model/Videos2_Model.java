/*
 * Plain in-memory row holding an id, two int values for an image and a button, and two text
 * strings. The constructor sets all five, and setters can change any of them later.
 */
package com.alsavia.myinstitutor.Model;

public class Videos2_Model {

    private int id;
    /**
     * The two int values are stored exactly as given, with no check on what they refer to.
     */
    private int rv_image_1;
    private String rv_text1;
    private String rv_text2;
    private int rv_btn_1;

    public Videos2_Model(int id, int rv_image_1, String rv_text1, String rv_text2, int rv_btn_1) {
        this.id = id;
        this.rv_image_1 = rv_image_1;
        this.rv_text1 = rv_text1;
        this.rv_text2 = rv_text2;
        this.rv_btn_1 = rv_btn_1;
    }

    public int getId() {
        return id;
    }

    public int getRv_btn_1() {
        return rv_btn_1;
    }

    public int getRv_image_1() {
        return rv_image_1;
    }

    public String getRv_text1() {
        return rv_text1;
    }

    public String getRv_text2() {
        return rv_text2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRv_btn_1(int rv_btn_1) {
        this.rv_btn_1 = rv_btn_1;
    }

    public void setRv_image_1(int rv_image_1) {
        this.rv_image_1 = rv_image_1;
    }

    public void setRv_text1(String rv_text1) {
        this.rv_text1 = rv_text1;
    }

    public void setRv_text2(String rv_text2) {
        this.rv_text2 = rv_text2;
    }
}
