package com.gallelia.longyue.app.persenter;

//消息
public interface MessagePresenter {
    /**
     * Paging is passed as strings, pageIndex and pageSize, not ints.
     */
    void getMessageList(int requestId,String memberNo, String pageIndex, String pageSize);

    void getMessageDetails(int requestId,String id);
}
