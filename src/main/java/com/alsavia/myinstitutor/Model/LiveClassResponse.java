package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * liveClassResults can be null, and status defaults to false.
 */
public class LiveClassResponse {

    @b_2("result")
    private List<LiveClassResult> liveClassResults;

    @b_2("status")
    private boolean status;

    public List<LiveClassResult> getLiveClassResults() {
        return liveClassResults;
    }

    public boolean isStatus() {
        return status;
    }
}
