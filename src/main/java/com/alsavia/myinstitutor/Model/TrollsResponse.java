package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * List of TrollsResult under "result"; status is false when the key is absent.
 */
public class TrollsResponse {

    @b_2("status")
    private boolean status;
    @b_2("result")
    private List<TrollsResult> trollsResults;

    public List<TrollsResult> getTrollsResults() {
        return trollsResults;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTrollsResults(List<TrollsResult> trollsResults) {
        this.trollsResults = trollsResults;
    }


}
