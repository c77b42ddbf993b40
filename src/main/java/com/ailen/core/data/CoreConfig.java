package com.ailen.core.data;

public class CoreConfig {
    /** Broadcast sent when the stored login state is cleared. */
    public static String BROAD_ACTION = "com.gallelia.longyue.LOGOUT";

    /** Path that doPostFile uploads to. */
    public static final String UPLOAD_PATH = "app/file/uploadFile.do";

    /**
     * The server address, read at run time from the system property "longyue.server"; it ends
     * with "/" and the presenters' paths are relative to it.
     */
    public static String getServer() {
        return System.getProperty("longyue.server", "http://203.0.113.10/");
    }
}
