package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * A status flag plus a list of QnA items under "result".
 */
public class QnAResponse {
    @b_2("status")
    private boolean status;
    /**
     * The list is null, not empty, when "result" is absent.
     */
    @b_2("result")
    private List<QnAResult> qnAResults;

    public List<QnAResult> getQnAResults() {
        return qnAResults;
    }

    /**
     * A boolean with a get prefix, unlike the is-prefixed getters of the other responses.
     */
    public boolean getStatus() {
        return status;
    }

    public void setQnAResults(List<QnAResult> qnAResults) {
        this.qnAResults = qnAResults;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
