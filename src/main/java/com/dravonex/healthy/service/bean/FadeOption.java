/*
 * Holds an option's integer id and name, with no setters.
 */
package com.dravonex.healthy.service.bean;

public class FadeOption {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
