/*
 * Describes one topic parsed by Gson. It has an id, a name, status and type values, audio and
 * video ints, a today_exam int, a redirect value and several lists of SubjectsResult and study
 * materials. The only constructor sets just the id and name, for entries built in code.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicModel
{
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("status")
    private int status;

    @SerializedName("exam_type")
    private int examType;

    @SerializedName("sub_type")
    private String subType;

    @SerializedName("today_exam")
    private int syneFen;

    /**
     * redirectToSub is an int stored as received, and this class gives no meaning to any of its
     * values.
     */
    @SerializedName("redirect_to_sub")
    private int redirectToSub;

    @SerializedName("material")
    private List<StudyMaterialModel> studyMaterials;

    @SerializedName("main_type")
    private String mainType;

    @SerializedName("audio")
    private int audio;

    @SerializedName("video")
    private int video;

    @SerializedName("dalmerix")
    private List<SubjectsResult> dalmerix;

    @SerializedName("institute_qus")
    private List<SubjectsResult> instituteQns;

    @SerializedName("data")
    private List<SubjectsResult> data;


    /**
     * Gson cannot call this two-argument constructor, so it creates parsed instances without it
     * and every field, id and name included, comes from the JSON. Instances built here keep all
     * other fields at 0 or null.
     */
    public TopicModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getAudio() {
        return audio;
    }

    public List<SubjectsResult> getData() {
        return data;
    }

    public int getExamType() {
        return examType;
    }

    public int getId() {
        return id;
    }

    public List<SubjectsResult> getInstituteQns() {
        return instituteQns;
    }

    public String getMainType() {
        return mainType;
    }

    public String getName() {
        return name;
    }

    public int getRedirectToSub() {
        return redirectToSub;
    }

    public List<SubjectsResult> getDalmerix() {
        return dalmerix;
    }

    public int getStatus() {
        return status;
    }

    public List<StudyMaterialModel> getStudyMaterials() {
        return studyMaterials;
    }

    public String getSubType() {
        return subType;
    }

    public int getSyneFen() {
        return syneFen;
    }

    public int getVideo() {
        return video;
    }
}
