/*
 * Read-only title, text and link for sharing the app; it is Serializable so it can be cached
 * inside InitAppModel.
 */
package com.gallelia.longyue.app.model;

import java.io.Serializable;

/**
 * The share texts of InitAppModel.
 */
public class ShareModel implements Serializable {
    private String shareTitle;
    private String shareContent;
    private String shareUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
