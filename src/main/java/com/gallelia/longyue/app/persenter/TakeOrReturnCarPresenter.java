package com.gallelia.longyue.app.persenter;

public interface TakeOrReturnCarPresenter {
    /**
     * isConsistent and takeType are boxed Integer, so callers can pass null for them.
     */
    void dataSubmit(int requestId,String orderNo,String url, Integer isConsistent,String returnMessage,Integer takeType);
}
