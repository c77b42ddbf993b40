/*
 * Declares four requests; fundAuthOrderAppFreeze here takes only requestId, unlike
 * ConfirmOrderPresenter's same-named method with memberNo and amount.
 */
package com.gallelia.longyue.app.persenter;

public interface PayPresenter {
    void getOrderStr(int requestId, String orderNo, String memberNo, String payType);
    void fundAuthOrderAppFreeze(int requestId);
    void illegalOrder(int requestId, String memberNo, String orderNo, String amount, String payType);
    void getRecharge(int requestId,String memberNo,String money,String payType);
}
