package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.io.Serializable;

/**
 * Carries a single message string.
 */
public class NewFeatureModel implements Serializable
{
    /**
     * The field name differs from its key; the binding uses "daily_msg", not "name".
     */
    @b_2("daily_msg")
    private String name;

    public String getName() {
        return name;
    }
}
