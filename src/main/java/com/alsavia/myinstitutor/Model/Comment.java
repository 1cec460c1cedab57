/*
 * Holds one comment with its time and one reply with its time, each taken from the JSON key named
 * beside it. There are no setters or constructor, so the JSON decoder fills the fields.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class Comment {

    @SerializedName("comment")
    private String comment;

    @SerializedName("comment_time")
    private String commentTime;

    @SerializedName("reply")
    private String reply;

    @SerializedName("reply_time")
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
