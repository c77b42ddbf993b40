/*
 * Declares order list, cancellation, detail and comment requests; getOrderList and
 * getLongOrderList each take a status, page number and page size as strings, so callers choose the
 * page size.
 */
package com.gallelia.longyue.app.persenter;

//订单
public interface OrderPresenter {
    void getOrderList(int requestId,String memberNo, String orderStatus, String pageNo,String pageSize);
    void getLongOrderList(int requestId,String memberNo, String rentalStatus, String pageNo,String pageSize);
    void cancelOrderDaypPrompt(int requestId,String orderNo);
    void cancelOrderDay(int requestId,String memberNo,String orderNo);
    void getOrderDetail(int requestId,String orderNo);
    /**
     * grade is sent only when showGrade is true.
     */
    void orderComments(int requestId,String memberNo,String bizType, String bizNo,String grade,String content,String commentsUrl,boolean showGrade);
}
