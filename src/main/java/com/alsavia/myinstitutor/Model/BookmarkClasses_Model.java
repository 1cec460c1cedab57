package com.alsavia.myinstitutor.Model;

/**
 * Local row of the bookmarked classes list: two drawable ids around a file name.
 */
public class BookmarkClasses_Model {

    /**
     * The id is stored but has no getter; only the two drawable ids and the text reach callers.
     */
    private int id;
    private int image1;
    private String text1;
    private int image2;

    public BookmarkClasses_Model(int id, int image1, String text1, int image2) {
        this.id = id;
        this.image1 = image1;
        this.text1 = text1;
        this.image2 = image2;
    }

    public int getImage1() {
        return image1;
    }

    public String getText1() {
        return text1;
    }

    public int getImage2() {
        return image2;
    }
}
