package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * Wraps a single DALMERIXResult rather than a list under the "result" key.
 */
public class DalmerixNoteResponse {

    @b_2("status")
    private boolean status;
    @b_2("result")
    private DALMERIXResult dalmerixResult;

    public boolean getStatus() {
        return status;
    }

    public DALMERIXResult getDalmerixResult() {
        return dalmerixResult;
    }
}
