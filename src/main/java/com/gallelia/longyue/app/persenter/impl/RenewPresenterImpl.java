/*
 * Asks to extend a daily rental. It posts the order number, a day value and a date-time string
 * with the saved token, and reads the result as BaseModel of Object.
 */
package com.gallelia.longyue.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.longyue.app.persenter.RenewPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class RenewPresenterImpl extends BasePresenter implements RenewPresenter {
    public RenewPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void forRenewal(int requestId, String orderNo, String day, String dateTime) {
        Type type = new TypeToken<BaseModel<Object>>() {}.getType();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // day and dateTime are not parsed or range-checked here; they reach the request exactly as
        // the caller formatted them.
        params.put("day", day);
        params.put("dateTime", dateTime);
        String token = SharedPreferencesUtil.getString("com.gallelia.longyue",
                "token");
        doPost(type, "app/orderday/forRenewal.do", params, requestId, token);
    }
}
