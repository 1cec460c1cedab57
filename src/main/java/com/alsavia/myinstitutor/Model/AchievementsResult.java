/*
 * Gson-mapped record for one achievement entry, pairing a name, exam and photo with a rank, the
 * entry id and the owning institute id; each field is filled from the JSON key in its annotation
 * and has a getter and setter.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class AchievementsResult {
    @SerializedName("name")
    private String name;

    @SerializedName("exam")
    private String exam;

    @SerializedName("photo")
    private String photo;

    /**
     * Each int stays 0 when its key is missing from the JSON.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("rank")
    private int rank;

    @SerializedName("institute_id")
    private int institute_id;


    public String getName() {
        return name;
    }

    public String getExam() {
        return exam;
    }

    public String getPhoto() {
        return photo;
    }

    public int getId() {
        return id;
    }

    public int getRank() {
        return rank;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }
}
