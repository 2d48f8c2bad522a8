/*
 * Holds a question's integer id, name and content. It is read-only and has no setters.
 */
package com.dravonex.healthy.service.bean;

public class Question {
    private int id;
    private String name;
    private String content;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
