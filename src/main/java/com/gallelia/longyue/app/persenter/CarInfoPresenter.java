/*
 * Declares three car and tour requests, each taking an int requestId first; CarInfoPresenterImpl
 * sends them as form posts, two of them with the stored token.
 */
package com.gallelia.longyue.app.persenter;

//车辆信息
public interface CarInfoPresenter {
    void getSelectCarModelData(int requestId,String modelId, String memberNo, String startTime, String endTime,String storeNo,int isTakeCarDoor,int isBackCarDoor,String cityId,String citySecondId);
    void querySelectCarListData(int requestId,String memberNo, String operLabel, String startTime, String endTime,String pageNo,String type,String storeNo,String lon,String lat);
    void queryTourList(int requestId,String LabelType,String pageNo);
}
