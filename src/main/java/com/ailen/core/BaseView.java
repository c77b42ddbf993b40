package com.ailen.core;

import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;

/**
 * What a screen receives from its presenter. Every callback runs on the main thread.
 */
public interface BaseView {
    /** A code-1 reply of doPost, doPostConfirmOrder, doJsonPost or doPostObject. */
    void onSuccess(BaseModel model, int requestId);

    /** A code-1 reply of doPostList. */
    void onSuccess(BaseListModel model, int requestId);

    /** Any other code, or -1 when there was no connection or no readable reply. */
    void onError(int code, String message, int requestId);

    /** An upload (data: the stored path) or a download (data: the saved file's path). */
    void onFileSuccess(BaseModel model, int requestId);
}
