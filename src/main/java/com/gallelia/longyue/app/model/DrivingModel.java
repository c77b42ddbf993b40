package com.gallelia.longyue.app.model;

/**
 * The reply of the licence check.
 */
public class DrivingModel {
    private int statusExamine;

    public int getStatusExamine() {
        return statusExamine;
    }
}
