package com.gallelia.longyue.app.persenter;

// 用户资料修改
public interface ModifyUserInfoPresenter {
    /**
     * Takes headImg and memberName together in a single call.
     */
    void updateMemberBasic(int requestId,String memberNo, String headImg, String memberName);
}
