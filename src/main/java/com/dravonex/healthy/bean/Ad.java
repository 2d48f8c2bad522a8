/*
 * Holds an ad's name and an integer enable value, with no setters.
 */
package com.dravonex.healthy.bean;

public class Ad {
    private String name;
    private int enable;

    public String getName() {
        return name;
    }

    public int getEnable() {
        return enable;
    }
}
