/*
 * Read-only violation record tied to an order by orderNo; with no setters, reflection such as JSON
 * parsing fills it.
 */
package com.gallelia.longyue.app.model;

/**
 * A traffic violation during a rental; status 1 is unpaid.
 */
public class IllegalModel {
    private String orderNo;
    private double illegalAmount;
    private String illegalTime;
    private String illegalAddress;
    private String illegalContent;
    /**
     * Kept as the raw int from the reply; only 1 has a stated meaning, so test for it rather than
     * for other values.
     */
    private int status;

    public String getOrderNo() {
        return orderNo;
    }

    public double getIllegalAmount() {
        return illegalAmount;
    }

    public String getIllegalTime() {
        return illegalTime;
    }

    public String getIllegalAddress() {
        return illegalAddress;
    }

    public String getIllegalContent() {
        return illegalContent;
    }

    public int getStatus() {
        return status;
    }
}
