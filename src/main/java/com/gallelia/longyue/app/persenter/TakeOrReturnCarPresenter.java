package com.gallelia.longyue.app.persenter;

public interface TakeOrReturnCarPresenter {
    /**
     * status and intoheart are boxed Integer, so callers can pass null for them.
     */
    void dataSubmit(int requestId,String orderId,String memberNo, Integer status,String dorNo,Integer intoheart);
}
