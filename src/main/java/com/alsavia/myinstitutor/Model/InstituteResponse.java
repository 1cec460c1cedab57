/*
 * Wraps an institute detail reply: a boolean status plus the institute object and four lists
 * (videos, achievements, exams and courses). Gson fills each from its key, and every member has a
 * setter.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstituteResponse {

    /**
     * A primitive boolean, so a missing status key reads as false, unlike the boxed Boolean on
     * HomeResponse, which becomes null.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("institute")
    private InstituteDetails instituteDetails;

    /**
     * Any list whose key is absent stays null rather than empty, so callers must check before
     * iterating.
     */
    @SerializedName("videos")
    private List<InstituteVideos> instituteVideos;

    /**
     * Achievements reuse AchievementsResult, the same element type the home reply uses under the
     * same key.
     */
    @SerializedName("achievements")
    private List<AchievementsResult> instituteAchievements;

    @SerializedName("exams")
    private List<InstituteExam> instituteExams;

    @SerializedName("course")
    private List<InstituteCourseDetails> courseDetails;

    public boolean isStatus() {
        return status;
    }

    public InstituteDetails getInstituteDetails() {
        return instituteDetails;
    }

    public List<InstituteVideos> getInstituteVideos() {
        return instituteVideos;
    }

    public List<AchievementsResult> getInstituteAchievements() {
        return instituteAchievements;
    }

    public List<InstituteExam> getInstituteExams() {
        return instituteExams;
    }

    public List<InstituteCourseDetails> getCourseDetails() {
        return courseDetails;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setInstituteDetails(InstituteDetails instituteDetails) {
        this.instituteDetails = instituteDetails;
    }

    public void setInstituteVideos(List<InstituteVideos> instituteVideos) {
        this.instituteVideos = instituteVideos;
    }

    public void setInstituteAchievements(List<AchievementsResult> instituteAchievements) {
        this.instituteAchievements = instituteAchievements;
    }

    public void setInstituteExams(List<InstituteExam> instituteExams) {
        this.instituteExams = instituteExams;
    }

    public void setCourseDetails(List<InstituteCourseDetails> courseDetails) {
        this.courseDetails = courseDetails;
    }
}
