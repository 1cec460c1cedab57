/*
 * Decodes both "status" and "result" as strings. The class declares no accessors.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class FcmUpdateResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("result")
    private String result;
}
