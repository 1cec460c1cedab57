/*
 * Mutable holder of an id, an integer image value and a label text. It is built by its constructor
 * and changed through setters, and it has no JSON mapping.
 */
package com.alsavia.myinstitutor.Model;

public class GridViewModel {

    private int id;
    /**
     * Stored as a plain int that is passed in by the caller. Nothing in this class checks its
     * value.
     */
    private int images;
    private String labels;

    public GridViewModel(int id, int images, String labels) {
        this.id = id;
        this.images = images;
        this.labels = labels;
    }

    public int getId() {
        return id;
    }

    public int getImages() {
        return images;
    }

    public String getLabels() {
        return labels;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(int images) {
        this.images = images;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }
}
