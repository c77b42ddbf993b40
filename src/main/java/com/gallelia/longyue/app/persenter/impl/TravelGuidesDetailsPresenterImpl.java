/*
 * Fetches one travel guide by its number and reads it as BaseModel of TraveGuidesModel. An empty
 * token is passed, so no saved login value is read.
 */
package com.gallelia.longyue.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.google.gson.reflect.TypeToken;
import com.gallelia.longyue.app.model.TraveGuidesModel;
import com.gallelia.longyue.app.persenter.TravelGuidesDetailsPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class TravelGuidesDetailsPresenterImpl extends BasePresenter implements TravelGuidesDetailsPresenter {
    public TravelGuidesDetailsPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void getTourDetails(int requestId, String number) {
        Type type = new TypeToken<BaseModel<TraveGuidesModel>>() {}.getType();
        HashMap<String, String> params = new HashMap<>();
        // The caller's number is sent under tourismNo without any check; a null value would still
        // go into the map.
        params.put("tourismNo", number);
        doPost(type, "app/tour/getTourDetails.do", params, requestId, "");
    }
}
