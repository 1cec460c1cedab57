/*
 * Read-only holder of three ints, set once by the constructor in the order lower limit, upper
 * limit, limit value. It has no JSON mapping.
 */
package com.alsavia.myinstitutor.Model;

public class QuestionNumberModel {

    private int lowerLimit, upperLimit, limitValue;

    public QuestionNumberModel(int l_limit, int u_limit, int n_limit) {
        this.lowerLimit = l_limit;
        this.upperLimit = u_limit;
        this.limitValue = n_limit;
    }

    public int getLimitValue() {
        return limitValue;
    }

    public int getLowerLimit() {
        return lowerLimit;
    }

    public int getUpperLimit() {
        return upperLimit;
    }
}
