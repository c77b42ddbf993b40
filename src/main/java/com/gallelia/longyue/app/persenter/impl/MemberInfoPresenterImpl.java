/*
 * Fetches a member's profile or authentication details. Each method builds a one-entry map keyed
 * by memberNo and picks a Gson result type. It then hands that type, a relative endpoint path and
 * the caller's request id to the inherited doPost, so the shared view can use the id to tell the
 * two responses apart.
 */
package com.gallelia.longyue.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.longyue.app.model.MemberAuthenticationInfoModel;
import com.gallelia.longyue.app.model.MemberInfoModel;
import com.gallelia.longyue.app.persenter.MemberInfoPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Presenter for member profile lookups. Both calls post the member number together with the token
 * stored under "token" in the "com.gallelia.longyue" preferences.
 */
public class MemberInfoPresenterImpl extends BasePresenter implements MemberInfoPresenter {
    public MemberInfoPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void getMemberInfo(int requestId, String memberNo) {
        // The anonymous TypeToken subclass keeps the generic argument past erasure, so the
        // response can be read as BaseModel of MemberInfoModel instead of a raw structure.
        Type type = new TypeToken<BaseModel<MemberInfoModel>>(){}.getType();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberNo", memberNo);
        String token = SharedPreferencesUtil.getString("com.gallelia.longyue","token");
        doPost(type,"app/member/memberInfo.do",params,requestId,token);
    }

    @Override
    public void getMemberAuthenticationInfo(int requestId, String memberNo) {
        Type type = new TypeToken<BaseModel<MemberAuthenticationInfoModel>>(){}.getType();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberNo", memberNo);
        // The token is read again on every call rather than cached, so a token saved after this
        // presenter was built is still picked up.
        String token = SharedPreferencesUtil.getString("com.gallelia.longyue","token");
        doPost(type,"app/member/personalPro.do",params,requestId,token);
    }
}
