/*
 * Declares seven requests, all led by an int requestId; location arrives as doubles in
 * initAppConfig and getCity but as strings in getHomeCarModelData.
 */
package com.gallelia.longyue.app.persenter;

public interface HomePresenter {
    void advertising(int requestId);
    void initAppConfig(int requestId,double lat,double lon);
    void getCity(int requestId,double lat,double lon);
    void  getDifferentCity(int requestId, String cityId,  String citySecondId);
    void unreadCount(int requestId, String memberNo);
    void underwayOrder(int requestId, String memberNo);
    void getHomeCarModelData(int requestId, String type, String startTime, String endTime, String storeNo, String lat, String lon);
}
