/*
 * Read-only long-rental application as listed, with sTime and eTime as strings and a ready-made
 * statusName for display; reflection fills all fields.
 */
package com.gallelia.longyue.app.model;

/**
 * A long-rental application.
 */
public class LongOrderModel {
    private String modelName;
    private String cityName;
    private String sTime;
    private String eTime;
    private String statusName;

    public String getModelName() {
        return modelName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getSTime() {
        return sTime;
    }

    public String getETime() {
        return eTime;
    }

    public String getStatusName() {
        return statusName;
    }
}
