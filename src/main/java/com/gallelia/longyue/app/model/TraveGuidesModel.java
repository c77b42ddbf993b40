/*
 * Read-only tour entry with name, image and summary text, all strings filled by reflection such as
 * JSON parsing.
 */
package com.gallelia.longyue.app.model;

/**
 * A travel guide (tour) entry.
 */
public class TraveGuidesModel {
    private String tourName;
    private String tourImg;
    private String summary;

    public String getTourName() {
        return tourName;
    }

    public String getTourImg() {
        return tourImg;
    }

    public String getSummary() {
        return summary;
    }
}
