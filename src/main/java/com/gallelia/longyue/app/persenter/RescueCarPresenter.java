package com.gallelia.longyue.app.persenter;

import com.gallelia.longyue.app.model.AddRescueBean;

//救援
public interface RescueCarPresenter {
    void getRescueList(int requestId,String memberNo);
    void addRescue(int requestId,AddRescueBean item);
    void getOngoingRescue(int requestId,String rescueNo);
    void getOngoingOrder(int requestId,String memberNo,String pageNo);

    /**
     * Unlike OrderPresenter.orderComments, rescueComments has no showGrade flag, and all three grades
     * stay strings.
     */
    void rescueComments(int requestId,String rescueNo,String serviceGrade, String rescueGrade,String faultGrade,String content,String url);
}
