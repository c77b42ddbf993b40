/*
 * Carries member number, address and time, all set once by the constructor; with no getters, they
 * are read only by reflection, as a JSON serialiser does.
 */
package com.gallelia.longyue.app.model;

import java.util.Date;

/**
 * The body of a rescue request.
 */
public class AddRescueBean {
    private String memberNo;
    private String rescueAddress;
    private Date rescueTime;

    public AddRescueBean(String memberNo, String rescueAddress, Date rescueTime) {
        this.memberNo = memberNo;
        this.rescueAddress = rescueAddress;
        this.rescueTime = rescueTime;
    }
}
