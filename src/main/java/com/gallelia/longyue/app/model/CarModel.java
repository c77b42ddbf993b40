/*
 * Read-only entry of the car model list: an id plus display name, image and daily price, filled by
 * reflection since it has no setters or constructor.
 */
package com.gallelia.longyue.app.model;

/**
 * A car model offered for rent.
 */
public class CarModel {
    private String modelId;
    private String modelName;
    private String modelImg;
    private double dayPrice;

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelImg() {
        return modelImg;
    }

    public double getDayPrice() {
        return dayPrice;
    }
}
