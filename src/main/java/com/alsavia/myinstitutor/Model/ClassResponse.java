/*
 * Gson-mapped reply that splits Class_Model entries into two lists, "normal" and "scheduled", next
 * to a boxed status.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassResponse {
    @SerializedName("status")
    private Boolean status;

    @SerializedName("normal")
    private List<Class_Model> classModels;

    /**
     * The scheduled list has only a getter, while status also has a setter.
     */
    @SerializedName("scheduled")
    private List<Class_Model> scheduledModels;

    public List<Class_Model> getClassModels() {
        return classModels;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<Class_Model> getScheduledModels() {
        return scheduledModels;
    }

}
