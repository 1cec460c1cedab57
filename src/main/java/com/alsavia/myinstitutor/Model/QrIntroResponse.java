/*
 * Gson envelope that carries a QrCountModel result, a boolean status and a separate integer code
 * status from "code_status". Callers can read each of the three on its own.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

public class QrIntroResponse {

    @SerializedName("result")
    private QrCountModel result;
    @SerializedName("status")
    private boolean status ;
    @SerializedName("code_status")
    private int codeStatus;

    public int getCodeStatus() {
        return codeStatus;
    }

    public QrCountModel getResult() {
        return result;
    }

    public boolean isStatus() {
        return status;
    }
}
