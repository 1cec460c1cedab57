package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * Fields are public and boxed; getStatus returns null when the key is missing.
 */
public class SelectLevelResponse {

    @b_2("status")
    public Boolean status ;
    @b_2("level")
    public List<level> levels;

    public List<level> getLevels() {
        return levels;
    }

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
