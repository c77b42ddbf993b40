/*
 * Declares two store lookups with identical string parameters: coordinates, city code and key.
 */
package com.gallelia.longyue.app.persenter;

public interface StoreDataPresenter {
    void getStoreData(int requestId,String lng, String lat, String cityCode, String key);
    void getStoreDataNew(int requestId,String lng, String lat, String cityCode, String key);
}
