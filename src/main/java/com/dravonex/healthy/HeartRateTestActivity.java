/*
 * Holds only the nested ColorType enum; the class has no fields or methods.
 */
package com.dravonex.healthy;

/**
 * Holds the brightness trend type that the camera blood-pressure screen tracks from frame to frame:
 * RED while the red level falls below its recent mean, GREEN while it rises above it.
 */
public class HeartRateTestActivity {
    public enum ColorType {
        GREEN, RED
    }
}
