package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * The list is null when the "result" key is absent.
 */
public class DALMERIXResponse {

    @b_2("status")
    private boolean status;
    @b_2("result")
    private List<DALMERIXResult> dalmerixResults;

    public boolean getStatus() {
        return status;
    }

    public List<DALMERIXResult> getDalmerixResults() {
        return dalmerixResults;
    }
}
