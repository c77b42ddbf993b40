/*
 * Read-only WeChat payment parameters that Gson fills from a reply; every value, even the
 * timestamp, stays a string as received.
 */
package com.gallelia.longyue.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The parameters of a WeChat payment.
 */
public class WxPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON key is package, a Java keyword, so the field takes another name and this annotation
     * maps it.
     */
    @SerializedName("package")
    private String packageStr;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
