/*
 * Submits a pickup or return record for an order: an image URL, a consistency flag, a note and the
 * take type. The saved token is sent with it, and the result is read as BaseModel of
 * RescueCarOrderModel.
 */
package com.gallelia.longyue.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.longyue.app.model.RescueCarOrderModel;
import com.gallelia.longyue.app.persenter.TakeOrReturnCarPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class TakeOrReturnCarPresenterImpl extends BasePresenter implements TakeOrReturnCarPresenter {
    public TakeOrReturnCarPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void dataSubmit(int requestId, String orderNo, String url, Integer isConsistent, String returnMessage, Integer takeType) {
        Type type = new TypeToken<BaseModel<RescueCarOrderModel>>() {}.getType();
        // Values are typed Object so the Integer flags go in as Integer rather than strings; this
        // map type is what doPostObject accepts.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("url", url);
        params.put("isConsistent", isConsistent);
        // The caller's returnMessage is posted under the key maintenanceNote.
        params.put("maintenanceNote", returnMessage);
        params.put("takeType", takeType);
        String token = SharedPreferencesUtil.getString("com.gallelia.longyue",
                "token");
        doPostObject(type, "app/orderday/dataSubmit.do", params, requestId, token);
    }
}
