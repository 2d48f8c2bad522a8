/*
 * Pairs a Dimension with a string id. The constructor stores the Dimension reference, so later
 * changes to that object show through getDimension.
 */
package com.dravonex.healthy.service.bean;

public class SaveDimensionRequest {
    public SaveDimensionRequest(Dimension dimension, String id) {
        this.dimension = dimension;
        this.id = id;
    }

    Dimension dimension;
    String id;

    public Dimension getDimension() {
        return dimension;
    }

    public String getId() {
        return id;
    }

    public void setDimension(Dimension dimension) {
        this.dimension = dimension;
    }

    public void setId(String id) {
        this.id = id;
    }
}
