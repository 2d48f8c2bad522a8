package com.dravonex.healthy.bean;

/**
 * Holds an exercise project's name and an integer time, with no setters.
 */
public class ExerciseProject {
    private String name;
    private int time;

    public String getName() {
        return name;
    }

    public int getTime() {
        return time;
    }
}
