/*
 * Read-only review result for a member's identity card and driving licence; each status arrives as
 * a string for display, unlike the int statusExamine of MemberInfoModel, and reflection fills the
 * fields.
 */
package com.gallelia.longyue.app.model;

/**
 * The member's identity and licence details as reviewed.
 */
public class MemberAuthenticationInfoModel {
    private String realName;
    private String idCardNo;
    private String idCardStatus;
    private String driverLicenseNo;
    private String driverLicenseStatus;

    public String getRealName() {
        return realName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardStatus() {
        return idCardStatus;
    }

    public String getDriverLicenseNo() {
        return driverLicenseNo;
    }

    public String getDriverLicenseStatus() {
        return driverLicenseStatus;
    }
}
