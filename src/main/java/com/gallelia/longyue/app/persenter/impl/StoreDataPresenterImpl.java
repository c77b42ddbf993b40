/*
 * Looks up stores near a position within a city, optionally filtered by name. The newer endpoint
 * returns ShopListModel items and the older one returns ShopModel items. Both methods send the
 * same four keys through doPostList and pass an empty token rather than reading the saved one.
 */
package com.gallelia.longyue.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.google.gson.reflect.TypeToken;
import com.gallelia.longyue.app.model.ShopListModel;
import com.gallelia.longyue.app.model.ShopModel;
import com.gallelia.longyue.app.persenter.StoreDataPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class StoreDataPresenterImpl extends BasePresenter implements StoreDataPresenter {
    public StoreDataPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void getStoreDataNew(int requestId, String lng, String lat,String cityCode,String key) {
        Type type = new TypeToken<BaseListModel<ShopListModel>>(){}.getType();
        HashMap<String, String> params = new HashMap<>();
        // Longitude comes in as lng but is posted under lon; latitude keeps the name lat.
        params.put("lon", lng);
        params.put("lat", lat);
        params.put("cityCode", cityCode);
        // The search text goes under storeName; a null key is still stored, since HashMap accepts
        // null values.
        params.put("storeName", key);
        doPostList(type,"app/store/getStoreDataNew.do",params,requestId,"");
    }

    @Override
    public void getStoreData(int requestId, String lng, String lat, String cityCode, String key) {
        Type type = new TypeToken<BaseListModel<ShopModel>>() {}.getType();
        HashMap<String, String> params = new HashMap<>();
        params.put("lon", lng);
        params.put("lat", lat);
        params.put("cityCode", cityCode);
        params.put("storeName", key);
        doPostList(type, "app/store/getStoreData.do", params, requestId, "");
    }
}
