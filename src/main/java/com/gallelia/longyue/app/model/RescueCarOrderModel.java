/*
 * Read-only rescue record, filled only by reflection; unlike the Date in AddRescueBean, its
 * createTime and status come as strings ready for display.
 */
package com.gallelia.longyue.app.model;

/**
 * A roadside rescue record.
 */
public class RescueCarOrderModel {
    private String rescueNo;
    private String rescueAddress;
    private String createTime;
    private String rescueStatus;

    public String getRescueNo() {
        return rescueNo;
    }

    public String getRescueAddress() {
        return rescueAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRescueStatus() {
        return rescueStatus;
    }
}
