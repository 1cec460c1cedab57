package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * Topic list reply; result is null when the key is absent.
 */
public class TopicsResponse {
    @b_2("status")
    private boolean status;

    @b_2("result")
    private List<TopicModel> result;

    public List<TopicModel> getResult() {
        return result;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
