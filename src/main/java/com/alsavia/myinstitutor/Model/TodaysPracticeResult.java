package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Practice bundle with one list per category key; all fields are set only by deserialization.
 */
public class TodaysPracticeResult {

    @b_2("lgs")
    private List<SubjectsResult> lgs;

    @b_2("degree")
    private List<SubjectsResult> degree;

    @b_2("plustwo")
    private List<SubjectsResult> plustwo;

    @b_2("sslc")
    private List<SubjectsResult> sslc;

    @b_2("question")
    private List<SubjectsResult> questions;

    @b_2("ldc")
    private List<SubjectsResult> ldc;

    @b_2("dalmerix")
    private List<SubjectsResult> dalmerix;

    /**
     * Key is "inst_qus" here but "institute_qus" in TopicModel.
     */
    @b_2("inst_qus")
    private List<SubjectsResult> instQuestions;

    /**
     * audio and video are plain ints while their item lists are kept separately in audioList and
     * videoList.
     */
    @b_2("audio")
    private int audio;

    @b_2("video")
    private int video;

    @b_2("status")
    private boolean status;

    @b_2("today_exam")
    private int syneFen;

    @b_2("material")
    private List<StudyMaterialModel> materials;

    @b_2("message")
    private String message;

    @b_2("video_list")
    private List<Class_Model> videoList;

    @b_2("audio_list")
    private List<Class_Model> audioList;

    public int getAudio() {
        return audio;
    }

    /**
     * The getters cast the stored List to ArrayList, so they throw ClassCastException if the
     * deserializer builds any other List type; null passes through the cast unchanged.
     */
    public ArrayList<Class_Model> getAudioList() {
        return (ArrayList<Class_Model>) audioList;
    }

    public ArrayList<SubjectsResult> getDegree() {
        return (ArrayList<SubjectsResult>) degree;
    }

    public ArrayList<SubjectsResult> getInstQuestions() {
        return (ArrayList<SubjectsResult>) instQuestions;
    }

    public ArrayList<SubjectsResult> getLdc() {
        return (ArrayList<SubjectsResult>) ldc;
    }

    public ArrayList<SubjectsResult> getLgs() {
        return (ArrayList<SubjectsResult>) lgs;
    }

    public ArrayList<StudyMaterialModel> getMaterials() {
        return (ArrayList<StudyMaterialModel>) materials;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<SubjectsResult> getPlustwo() {
        return (ArrayList<SubjectsResult>) plustwo;
    }

    public ArrayList<SubjectsResult> getQuestions() {
        return (ArrayList<SubjectsResult>) questions;
    }

    public ArrayList<SubjectsResult> getDalmerix() {
        return (ArrayList<SubjectsResult>) dalmerix;
    }

    public ArrayList<SubjectsResult> getSslc() {
        return (ArrayList<SubjectsResult>) sslc;
    }

    public int getSyneFen() {
        return syneFen;
    }

    public int getVideo() {
        return video;
    }

    public ArrayList<Class_Model> getVideoList() {
        return (ArrayList<Class_Model>) videoList;
    }

    public boolean isStatus() {
        return status;
    }
}
