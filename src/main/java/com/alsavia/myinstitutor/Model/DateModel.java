package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * Wraps a single "date" string from the server.
 */
public class DateModel {
    @b_2("date")
    private String date;

    public String getDate() {
        return date;
    }
}
