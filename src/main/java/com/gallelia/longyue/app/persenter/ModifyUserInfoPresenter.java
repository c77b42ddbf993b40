package com.gallelia.longyue.app.persenter;

// 用户资料修改
public interface ModifyUserInfoPresenter {
    /**
     * Sends one value, info, with its type: "1" for the nickname, "2" for the avatar path.
     */
    void updateMemberBasic(int requestId,String memberNo, String info, String type);
}
