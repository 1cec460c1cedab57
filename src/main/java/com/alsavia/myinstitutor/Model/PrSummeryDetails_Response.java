package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

/**
 * It has getters only, so its values come solely from the bound keys.
 */
public class PrSummeryDetails_Response {
    @b_2("status")
    private boolean status;
    /**
     * The key is "parent_wise" but it binds a single Subwise_Result, not a list.
     */
    @b_2("parent_wise")
    private Subwise_Result subwiseResult;

    public Subwise_Result getSubwiseResult() {
        return subwiseResult;
    }

    public boolean isStatus() {
        return status;
    }
}
