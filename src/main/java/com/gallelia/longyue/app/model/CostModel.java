package com.gallelia.longyue.app.model;

/**
 * One fee line of an order.
 */
public class CostModel {
    private String name;
    private double amount;

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }
}
