/*
 * Holds a day's practice data parsed by Gson. It has several lists of SubjectsResult under
 * separate keys, study materials, audio and video lists with matching int values, a today_exam
 * int, a status flag and a message. The class has only getters, so all its contents come from the
 * JSON.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TodaysPracticeResult {

    @SerializedName("lgs")
    private List<SubjectsResult> lgs;

    @SerializedName("degree")
    private List<SubjectsResult> degree;

    @SerializedName("plustwo")
    private List<SubjectsResult> plustwo;

    @SerializedName("sslc")
    private List<SubjectsResult> sslc;

    @SerializedName("question")
    private List<SubjectsResult> questions;

    @SerializedName("ldc")
    private List<SubjectsResult> ldc;

    @SerializedName("dalmerix")
    private List<SubjectsResult> dalmerix;

    @SerializedName("inst_qus")
    private List<SubjectsResult> instQuestions;

    /**
     * audio and video are ints kept apart from audioList and videoList, and this class does
     * nothing to keep them in step with the list sizes.
     */
    @SerializedName("audio")
    private int audio;

    @SerializedName("video")
    private int video;

    @SerializedName("status")
    private boolean status;

    /**
     * "today_exam" is read as an int here, while TExamListResponse reads the same key as a list,
     * so each class fits only its own response shape.
     */
    @SerializedName("today_exam")
    private int syneFen;

    @SerializedName("material")
    private List<StudyMaterialModel> materials;

    @SerializedName("message")
    private String message;

    @SerializedName("video_list")
    private List<Class_Model> videoList;

    @SerializedName("audio_list")
    private List<Class_Model> audioList;

    public int getAudio() {
        return audio;
    }

    /**
     * Each list getter returns the stored list cast to ArrayList, not a copy, so a caller's
     * changes affect this object. A null field comes back as null, because casting null does not
     * throw.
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
