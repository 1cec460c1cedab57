package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * Both values are Strings, and there are no getters for them.
 */
public class FcmUpdateResponse {

    @b_2("status")
    private String status;
    @b_2("result")
    private String result;
}
