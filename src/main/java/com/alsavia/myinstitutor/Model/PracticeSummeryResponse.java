/*
 * Gathers a practice summary response that Gson builds in one pass: a status flag, an overall
 * PracticeSummeryResult, a list of PracticeSummery_Parent subjects, and score rows split by the
 * sub_wise and parent_wise keys into PracticeResult_Subwise and PracticeResult_Parentwise lists.
 * It also carries an int result_status, an offline status string and the exam id. Any list whose
 * key is missing is null, not empty, so callers check before looping.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PracticeSummeryResponse {

    @SerializedName("status")
    private boolean status;
    /**
     * A single object, not a list, under the result key.
     */
    @SerializedName("result")
    private PracticeSummeryResult practiceSummeryResult;
    @SerializedName("parent")
    private List<PracticeSummery_Parent> practiceSummeryParents;
    @SerializedName("sub_wise")
    private List<PracticeResult_Subwise> practiceResult_subwises;
    @SerializedName("parent_wise")
    private List<PracticeResult_Parentwise> practiceResult_parentwises;
    /**
     * Kept apart from status: status is the boolean from the status key, while this int comes from
     * result_status and defaults to 0.
     */
    @SerializedName("result_status")
    private int result_status;
    /**
     * A String from offline_status with a getter but no setter.
     */
    @SerializedName("offline_status")
    private String offlineStatus;
    @SerializedName("exam_id")
    private String exam_id;

    public String getExam_id() {
        return exam_id;
    }

    public String getOfflineStatus() {
        return offlineStatus;
    }

    public List<PracticeResult_Parentwise> getPracticeResult_parentwises() {
        return practiceResult_parentwises;
    }

    public List<PracticeResult_Subwise> getPracticeResult_subwises() {
        return practiceResult_subwises;
    }

    public List<PracticeSummery_Parent> getPracticeSummeryParents() {
        return practiceSummeryParents;
    }

    public PracticeSummeryResult getPracticeSummeryResult() {
        return practiceSummeryResult;
    }

    public int getResult_status() {
        return result_status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setPracticeResult_parentwises(List<PracticeResult_Parentwise> practiceResult_parentwises) {
        this.practiceResult_parentwises = practiceResult_parentwises;
    }

    public void setPracticeResult_subwises(List<PracticeResult_Subwise> practiceResult_subwises) {
        this.practiceResult_subwises = practiceResult_subwises;
    }

    public void setPracticeSummeryParents(List<PracticeSummery_Parent> practiceSummeryParents) {
        this.practiceSummeryParents = practiceSummeryParents;
    }

    public void setPracticeSummeryResult(PracticeSummeryResult practiceSummeryResult) {
        this.practiceSummeryResult = practiceSummeryResult;
    }

    public void setResult_status(int result_status) {
        this.result_status = result_status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
