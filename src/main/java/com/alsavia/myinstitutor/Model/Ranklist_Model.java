package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * id has no key annotation, so it keeps its default of 0 unless set by name matching.
 */
public class Ranklist_Model {

    @b_2("name")
    private String name;
    @b_2("score")
    private String score;
    @b_2("image")
    private String image;
    @b_2("rank")
    private int rank;
    private int id;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }
}
