/*
 * Sends one edited profile field for a member. The new value goes under info, and the type
 * argument selects which field it is. The request is posted with the saved token and its result is
 * read as BaseModel of String.
 */
package com.gallelia.longyue.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.longyue.app.persenter.ModifyUserInfoPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ModifyUserInfoPresenterImpl extends BasePresenter implements ModifyUserInfoPresenter {
    public ModifyUserInfoPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void updateMemberBasic(int requestId, String memberNo, String info, String type) {
        // Named type_ because the parameter type already holds the field selector string.
        Type type_ = new TypeToken<BaseModel<String>>() {}.getType();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberNo",memberNo);
        params.put("info",info);
        params.put("type",type);
        String token = SharedPreferencesUtil.getString("com.gallelia.longyue","token");
        doPost(type_,"app/member/updateMemberBasic.do",params,requestId,token);
    }
}
