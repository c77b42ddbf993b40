/*
 * Read-only line of the member's money history: amount, creation time and note, filled by
 * reflection such as JSON parsing.
 */
package com.gallelia.longyue.app.model;

/**
 * A recharge or deposit record.
 */
public class DepositModel {
    private double amount;
    private String createTime;
    private String remark;

    public double getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }
}
