/*
 * Mutable row of a label and an int image id, both writable through setters, unlike the read-only
 * reply models.
 */
package com.gallelia.longyue.app.model;

/**
 * A row of the travel tab.
 */
public class TodayModel {
    private String name;
    private int imgId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
