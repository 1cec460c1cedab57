package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * Top-level reply; result is null when the "result" key is absent, even if status is read.
 */
public class QrIntroResponse {

    @b_2("result")
    private QrCountModel result;
    @b_2("status")
    private boolean status ;
    @b_2("code_status")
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
