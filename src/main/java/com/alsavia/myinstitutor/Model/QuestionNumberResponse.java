package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * The "result" key is read as an int here, so a non-numeric value fails to parse.
 */
public class QuestionNumberResponse {

    @b_2("status")
    private boolean status;
    @b_2("result")
    private int count;

    public boolean isStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }
}
