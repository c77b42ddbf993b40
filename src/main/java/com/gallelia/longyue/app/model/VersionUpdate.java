/*
 * Read-only version reply; Ac_AboutUs compares versionCode with the installed code and downloads
 * from downloadUrl only when the server's code is higher.
 */
package com.gallelia.longyue.app.model;

/**
 * The newest published version of the app.
 */
public class VersionUpdate {
    private int versionCode;
    private String versionName;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
