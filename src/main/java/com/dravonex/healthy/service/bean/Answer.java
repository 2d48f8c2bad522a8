/*
 * Holds answer content together with two integers, min and max. It is read-only and has no
 * setters.
 */
package com.dravonex.healthy.service.bean;

public class Answer {
    private int min;
    private int max;
    private String content;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public String getContent() {
        return content;
    }
}
