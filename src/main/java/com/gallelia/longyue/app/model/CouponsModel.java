package com.gallelia.longyue.app.model;

import java.io.Serializable;

/**
 * A member's coupon; handed back to the order screen when chosen.
 */
public class CouponsModel implements Serializable {
    private String couponNo;
    private String couponName;
    private double amount;
    private String endTime;

    public String getCouponNo() {
        return couponNo;
    }

    public String getCouponName() {
        return couponName;
    }

    public double getAmount() {
        return amount;
    }

    public String getEndTime() {
        return endTime;
    }
}
