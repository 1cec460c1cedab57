/*
 * Mutable pair of a level name and its numeric id. Both fields are public, so they can be set
 * directly or through the setters.
 */
package com.alsavia.myinstitutor.Model;

public class level {
    public String level;
    public int level_id;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }
}
