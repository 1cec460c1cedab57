/*
 * Gson envelope with a Boolean status that can be null and a list of level objects from the
 * "level" key. Both fields are public and also have accessors.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectLevelResponse {

    @SerializedName("status")
    public Boolean status ;
    @SerializedName("level")
    public List<level> levels;

    public List<level> getLevels() {
        return levels;
    }

    /**
     * Returns the wrapper type, so callers get null when the key was absent.
     */
    public Boolean getStatus() {
        return status;
    }

    public void setLevels(List<level> levels) {
        this.levels = levels;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
