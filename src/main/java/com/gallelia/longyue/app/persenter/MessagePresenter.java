package com.gallelia.longyue.app.persenter;

//消息
public interface MessagePresenter {
    /**
     * Paging is passed as strings, pageNo and pageSize, not ints.
     */
    void getMessageList(int requestId,String memberNo, String pageNo, String pageSize);

    void getMessageDetails(int requestId,String messageId);
}
