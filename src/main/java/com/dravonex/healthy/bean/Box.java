/*
 * VisionResultActivity uses the name as a classified reading's label, and fills the explanation
 * line from range for heart rate and from description for blood pressure. All four fields are
 * fixed at construction.
 */
package com.dravonex.healthy.bean;

/**
 * One class of a reading: its colour (a colour resource id), name, range text and advice.
 */
public class Box {
    private final int color;
    private final String name;
    private final String range;
    private final String description;

    public Box(int color, String name, String range, String description) {
        this.color = color;
        this.name = name;
        this.range = range;
        this.description = description;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getRange() {
        return range;
    }

    public String getDescription() {
        return description;
    }
}
