package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * Topic entry; only id and name can be set outside deserialization, through the constructor.
 */
public class TopicModel
{
    @b_2("id")
    private int id;

    @b_2("name")
    private String name;

    @b_2("status")
    private int status;

    @b_2("exam_type")
    private int examType;

    @b_2("sub_type")
    private String subType;

    @b_2("today_exam")
    private int syneFen;

    @b_2("redirect_to_sub")
    private int redirectToSub;

    @b_2("material")
    private List<StudyMaterialModel> studyMaterials;

    @b_2("main_type")
    private String mainType;

    @b_2("audio")
    private int audio;

    @b_2("video")
    private int video;

    @b_2("dalmerix")
    private List<SubjectsResult> dalmerix;

    /**
     * Key is "institute_qus", unlike "inst_qus" in TodaysPracticeResult.
     */
    @b_2("institute_qus")
    private List<SubjectsResult> instituteQns;

    @b_2("data")
    private List<SubjectsResult> data;


    /**
     * Leaves every other field at its default: 0 for ints and null for lists and strings.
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
