package com.gallelia.longyue.app.persenter;

//订单
public interface OrderPresenter {
    void getOrderList(int requestId,String memberNo, String pageNo, String pageSize,String status);
    void getLongOrderList(int requestId,String memberNo, String pageNo, String pageSize,String status);
    void cancelOrderDaypPrompt(int requestId,String orderNo);
    void cancelOrderDay(int requestId,String orderNo,String memberNo);
    void getOrderDetail(int requestId,String orderNo);
    /**
     * The three scores for car, service and store are passed as strings, and isAnonymous is the
     * only boolean.
     */
    void orderComments(int requestId,String orderNo,String memberNo, String content,String carScore,String serviceScore,String storeScore,boolean isAnonymous);
}
