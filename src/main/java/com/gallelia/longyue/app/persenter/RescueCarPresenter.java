package com.gallelia.longyue.app.persenter;

import com.gallelia.longyue.app.model.AddRescueBean;

//救援
public interface RescueCarPresenter {
    void getRescueList(int requestId,String memberNo);
    void addRescue(int requestId,AddRescueBean item);
    void getOngoingRescue(int requestId,String memberNo);
    void getOngoingOrder(int requestId,String memberNo,String status);

    /**
     * Unlike OrderPresenter.orderComments, rescueComments has no isAnonymous flag, and all scores
     * stay strings.
     */
    void rescueComments(int requestId,String orderNo,String memberNo, String content,String carScore,String serviceScore,String storeScore);
}
