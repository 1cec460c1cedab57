package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * Notes list plus status flag.
 */
public class NotesResponse {
    @b_2("status")
    private boolean status;
    @b_2("result")
    private List<NotesResult> notesResults;

    public List<NotesResult> getNotesResults() {
        return notesResults;
    }

    public void setNotesResults(List<NotesResult> notesResults) {
        this.notesResults = notesResults;
    }

    /**
     * Named getStatus rather than isStatus, unlike the other response wrappers.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
