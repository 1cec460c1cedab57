/*
 * Holds a detail response that Gson fills with a status flag, a list of Subwise_Result rows from
 * result, a parent id, a subject name, and a list of Pr_SubSubwise_Result rows from the
 * sub_subwise key.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrSummerySubDetails_Response {
    @SerializedName("status")
    private boolean status;
    /**
     * Has a getter but no setter, so this field is assigned through deserialization alone.
     */
    @SerializedName("result")
    private List<Subwise_Result> subwiseResults;
    /**
     * Stays 0 when the response carries no parent_id key.
     */
    @SerializedName("parent_id")
    private int parent_id;
    @SerializedName("sub_subwise")
    private List<Pr_SubSubwise_Result> pr_subSubwise_resultList;
    @SerializedName("subject")
    private String subject;

    public int getParent_id() {
        return parent_id;
    }

    public List<Pr_SubSubwise_Result> getPr_subSubwise_resultList() {
        return pr_subSubwise_resultList;
    }

    public String getSubject() {
        return subject;
    }

    public List<Subwise_Result> getSubwiseResults() {
        return subwiseResults;
    }

    public boolean isStatus() {
        return status;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setPr_subSubwise_resultList(List<Pr_SubSubwise_Result> pr_subSubwise_resultList) {
        this.pr_subSubwise_resultList = pr_subSubwise_resultList;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
