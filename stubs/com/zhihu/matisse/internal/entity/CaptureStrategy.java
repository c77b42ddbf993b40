// Stand-in for Matisse (com.zhihu.matisse, not served): only what the app calls.
package com.zhihu.matisse.internal.entity;

/** Where camera captures go: a public folder or not, and the FileProvider authority. */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
