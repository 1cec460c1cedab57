package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * One comment with its optional reply, mapped from the JSON keys named in the annotations.
 */
public class Comment {

    @b_2("comment")
    private String comment;

    @b_2("comment_time")
    private String commentTime;

    @b_2("reply")
    private String reply;

    @b_2("reply_time")
    private String replyTime;

    public String getComment() {
        return comment;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyTime() {
        return replyTime;
    }
}
