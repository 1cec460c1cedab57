package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * Key "result" maps to a single TrollsResult here, while TrollsResponse maps it to a list.
 */
public class TrollsLikeResponse {
    @b_2("status")
    private boolean status;
    @b_2("result")
    private TrollsResult trollsLikeResults;

    public TrollsResult getTrollsLikeResults() {
        return trollsLikeResults;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTrollsLikeResults(TrollsResult trollsLikeResults) {
        this.trollsLikeResults = trollsLikeResults;
    }
}
