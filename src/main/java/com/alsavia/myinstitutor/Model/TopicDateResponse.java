package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * Date list reply; result has no setter.
 */
public class TopicDateResponse {

    @b_2("status")
    private boolean status;

    @b_2("result")
    private List<DateModel> result;

    public List<DateModel> getResult() {
        return result;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
