/*
 * Gson envelope for a notes reply: a status flag and the NotesResult list under result.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotesResponse {
    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private List<NotesResult> notesResults;

    public List<NotesResult> getNotesResults() {
        return notesResults;
    }

    public void setNotesResults(List<NotesResult> notesResults) {
        this.notesResults = notesResults;
    }

    /**
     * Returns the primitive field, so a reply without status reads false.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
