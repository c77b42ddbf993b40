/*
 * Read-only view of one car model's rental terms as the server sends them; with no setters or
 * constructor, the fields are filled only by reflection such as JSON parsing.
 */
package com.gallelia.longyue.app.model;

import java.util.List;

/**
 * A car model's rental terms for the chosen store and dates.
 */
public class CarDetailsModel {
    private String modelName;
    private String modelConfig;
    private String modelImg;
    private double dayPrice;
    private double deposit;
    private List<CostModel> costList;

    public String getModelName() {
        return modelName;
    }

    public String getModelConfig() {
        return modelConfig;
    }

    public String getModelImg() {
        return modelImg;
    }

    public double getDayPrice() {
        return dayPrice;
    }

    public double getDeposit() {
        return deposit;
    }

    /**
     * Returns the list itself, not a copy, and can be null if the reply had no fee lines.
     */
    public List<CostModel> getCostList() {
        return costList;
    }
}
