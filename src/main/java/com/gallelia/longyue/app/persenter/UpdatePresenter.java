/*
 * Declares a version check and a download to a given path.
 */
package com.gallelia.longyue.app.persenter;

public interface UpdatePresenter {
    void checkVersion(int requestId);
    void fileDownload(int requestId,String url,String savePath,String fileName);
}
