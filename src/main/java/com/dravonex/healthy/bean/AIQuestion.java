/*
 * Holds a question's integer id and its text value, with no setters.
 */
package com.dravonex.healthy.bean;

public class AIQuestion {
    private int id;
    private String value;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
