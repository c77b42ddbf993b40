package com.gallelia.longyue.app.persenter;

public interface RenewPresenter {
    /**
     * renewalEndTime is passed as a string together with the order and member numbers.
     */
    void forRenewal(int requestId,String orderNo ,String memberNo,String renewalEndTime) ;
}
