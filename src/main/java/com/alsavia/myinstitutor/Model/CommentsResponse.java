package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * The comment list comes from the "result" key and is null when that key is absent.
 */
public class CommentsResponse {

    @b_2("result")
    private List<Comment> comments;

    @b_2("status")
    private boolean status;

    public List<Comment> getComments() {
        return comments;
    }

    public boolean getStatus() {
        return status;
    }
}
