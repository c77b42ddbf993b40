/*
 * Sends five requests, and every one carries the token read from SharedPreferencesUtil at call
 * time. confirmOrder and setRentalCarOrder pass a caller-built OkHttp RequestBody through
 * doPostConfirmOrder, so the caller decides the body's format. The remaining three build a HashMap
 * of string fields for doPost. Replies are typed with Gson TypeTokens, some as a raw BaseModel
 * with no payload class.
 */
package com.gallelia.longyue.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.longyue.app.model.OrderModel;
import com.gallelia.longyue.app.persenter.ConfirmOrderPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.RequestBody;

public class ConfirmOrderPresenterImpl extends BasePresenter implements ConfirmOrderPresenter {

    public ConfirmOrderPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void confirmOrder(int requestId, RequestBody ob) {
        // The reply payload is parsed as OrderModel, while setRentalCarOrder below leaves its
        // payload untyped.
        Type returnType = new TypeToken<BaseModel<OrderModel>>(){}.getType();
        doPostConfirmOrder(returnType, "app/orderday/confirmOrder.do", ob, requestId,SharedPreferencesUtil.getString("com.gallelia.longyue","token") );
    }
    @Override
    public void setRentalCarOrder(int requestId, RequestBody ob) {
        // A raw BaseModel gives Gson no payload class, so only the wrapper is typed; the same
        // holds for fundAuthOrderUnFreeze and addCustom.
        Type returnType = new TypeToken<BaseModel>(){}.getType();
        doPostConfirmOrder(returnType, "app/carInfo/setRentalCarOrder.do", ob, requestId,SharedPreferencesUtil.getString("com.gallelia.longyue","token") );
    }
    @Override
    public void fundAuthOrderAppFreeze(int requestId, String memberNo,String amount) {
        Type returnType = new TypeToken<BaseModel<String>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("memberNo",memberNo);
        // amount is sent exactly as the caller's string; no number parsing or formatting happens
        // here.
        parameter.put("amount",amount);
        doPost(returnType, "app/pay/fundAuthOrderAppFreeze.do", parameter, requestId,SharedPreferencesUtil.getString("com.gallelia.longyue","token") );
    }
    @Override
    public void fundAuthOrderUnFreeze(int requestId, String memberNo) {
        Type returnType = new TypeToken<BaseModel>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("memberNo",memberNo);
        doPost(returnType, "app/pay/fundAuthOrderUnFreeze.do", parameter, requestId,SharedPreferencesUtil.getString("com.gallelia.longyue","token") );
    }
    @Override
    public void addCustom(int requestId,String customModelName, String phone) {
        Type returnType = new TypeToken<BaseModel>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("customModelName",customModelName);
        // memberName is always the fixed text "--"; only customModelName and phone come from the
        // caller.
        parameter.put("memberName","--");
        parameter.put("phone",phone);
        doPost(returnType, "app/custom/addCustom.do", parameter, requestId,SharedPreferencesUtil.getString("com.gallelia.longyue","token") );
    }
}
