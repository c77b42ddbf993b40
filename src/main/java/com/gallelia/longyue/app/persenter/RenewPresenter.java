package com.gallelia.longyue.app.persenter;

public interface RenewPresenter {
    /**
     * dateTime, the new end of the rental, is passed as a string together with the order number and the number of days.
     */
    void forRenewal(int requestId,String orderNo ,String day,String dateTime) ;
}
