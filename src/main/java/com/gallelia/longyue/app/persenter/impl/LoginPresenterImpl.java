/*
 * Handles four member-account requests as form posts through doPost. Each passes an empty string
 * where other presenters pass the stored token. login and updatePass expect a MemberInfoModel
 * reply, and the other two expect a string. Some fields are fixed here rather than taken from
 * callers.
 */
package com.gallelia.longyue.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.google.gson.reflect.TypeToken;
import com.gallelia.longyue.app.model.MemberInfoModel;
import com.gallelia.longyue.app.persenter.LoginPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class LoginPresenterImpl extends BasePresenter implements LoginPresenter {
    public LoginPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void login(int requestId, String phone, String veCode, String code, int type, String clientId, String psw) {

        Type returnType = new TypeToken<BaseModel<MemberInfoModel>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("phone",phone);
        parameter.put("veCode",veCode);
        parameter.put("code",code);
        parameter.put("clientId",clientId);
        // phoneType is always "2", and callers cannot set it.
        parameter.put("phoneType","2");
        // The int type becomes text, so 1 becomes "1"; updatePass instead receives type already as
        // a String.
        parameter.put("type",String.valueOf(type));
        parameter.put("psw",psw);
        doPost(returnType, "app/member/login.do",parameter,requestId, "");

    }

    @Override
    public void updatePass(int requestId, String phone, String psw, String veCode, String type) {
        Type returnType = new TypeToken<BaseModel<MemberInfoModel>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("phone",phone);
        parameter.put("veCode",veCode);
        parameter.put("psw",psw);
        parameter.put("type",type);
        doPost(returnType, "app/member/updatePass.do",parameter,requestId, "");
    }

    @Override
    public void fundAuthQuery(int requestId) {
        Type returnType = new TypeToken<BaseModel<String>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        // No fields are sent: the empty map goes to app/member/authorizationLogin.do, and a string
        // reply is expected.
        doPost(returnType, "app/member/authorizationLogin.do",parameter,requestId, "");
    }

    @Override
    public void sendVerificationCode(int requestId, String phone, String time, String sign, String tag) {
        Type returnType = new TypeToken<BaseModel<String>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("phone",phone);
        parameter.put("time",time);
        // type is fixed at "2" here, separate from the caller's tag, which goes under its own key.
        parameter.put("type","2");
        parameter.put("sign",sign);
        parameter.put("tag",tag);
        doPost(returnType, "app/member/sendVerificationCode.do",parameter,requestId, "");
    }
}
