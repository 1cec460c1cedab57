/*
 * Carries one exam's result from a history response: a status flag, the exam id, one overall
 * TExamHistory_Result, a list of PracticeResult_Parentwise breakdowns and an int result status.
 * Callers read the overall figures from the nested result and the per-group figures from the list.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TExamHistory_Response {
    @SerializedName("status")
    private boolean status;
    /**
     * exam_id is a String here, while TExamQuestResult stores its exam_id as an int, so comparing
     * the two needs a conversion.
     */
    @SerializedName("exam_id")
    private String exam_id;
    @SerializedName("result")
    private TExamHistory_Result tExamHistory_result;
    @SerializedName("parent_wise")
    private List<PracticeResult_Parentwise> practiceResult_parentwises;
    @SerializedName("result_status")
    private int result_status;

    public String getExam_id() {
        return exam_id;
    }

    public List<PracticeResult_Parentwise> getPracticeResult_parentwises() {
        return practiceResult_parentwises;
    }

    public int getResult_status() {
        return result_status;
    }

    public TExamHistory_Result gettExamHistory_result() {
        return tExamHistory_result;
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

    public void setResult_status(int result_status) {
        this.result_status = result_status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void settExamHistory_result(TExamHistory_Result tExamHistory_result) {
        this.tExamHistory_result = tExamHistory_result;
    }
}
