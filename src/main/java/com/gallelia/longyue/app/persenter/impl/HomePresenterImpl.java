/*
 * Backs seven requests with BasePresenter form posts, each pairing a Gson reply type with an
 * endpoint and a HashMap of string fields. List replies go through doPostList and single replies
 * through doPost. Only unreadCount and underwayOrder read the stored token; the other five pass an
 * empty string.
 */
package com.gallelia.longyue.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.longyue.app.model.BannerModel;
import com.gallelia.longyue.app.model.CarModel;
import com.gallelia.longyue.app.model.CityModel;
import com.gallelia.longyue.app.model.InitAppModel;
import com.gallelia.longyue.app.persenter.HomePresenter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenterImpl extends BasePresenter implements HomePresenter {
    public HomePresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void advertising(int requestId) {

        Type returnType = new TypeToken<BaseListModel<BannerModel>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        doPostList(returnType, "app/home/getHomeAdvertData.do",parameter,requestId, "");

    }

    @Override
    public void initAppConfig(int requestId, double lat, double lon) {
        Type returnType = new TypeToken<BaseModel<InitAppModel>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        // String.valueOf(double) gives Java's Double.toString text: 31.2304 becomes "31.2304", 0
        // becomes "0.0", and 0.0001 becomes "1.0E-4".
        parameter.put("lat",String.valueOf(lat));
        parameter.put("lon",String.valueOf(lon));
        doPost(returnType, "app/appConfig/initAppConfig.do",parameter,requestId, "");
    }
    @Override
    public void getDifferentCity(int requestId, String cityId, String citySecondId) {
        // BaseModel<Object> leaves the payload to Gson's generic handling, so it arrives as maps,
        // lists, strings, numbers or booleans rather than as a model class.
        Type returnType = new TypeToken<BaseModel<Object>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        // String.valueOf on a String returns it unchanged but turns null into the text "null", so
        // the map never holds a null here.
        parameter.put("cityId",String.valueOf(cityId));
        parameter.put("citySecondId",String.valueOf(citySecondId));
        doPost(returnType, "app/carInfo/getDifferentCity.do",parameter,requestId, "");
    }

    @Override
    public void unreadCount(int requestId, String memberNo) {
        Type returnType = new TypeToken<BaseModel>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("memberNo",memberNo);
        // This request is signed with the stored token, like underwayOrder; the raw BaseModel
        // leaves the payload untyped.
        doPost(returnType, "app/message/unreadCount.do",parameter,requestId, SharedPreferencesUtil.getString("com.gallelia.longyue","token"));

    }

    @Override
    public void underwayOrder(int requestId, String memberNo) {
        Type returnType = new TypeToken<BaseModel<String>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("memberNo",memberNo);
        doPost(returnType, "app/home/underwayOrder.do",parameter,requestId, SharedPreferencesUtil.getString("com.gallelia.longyue","token"));

    }

    @Override
    public void getHomeCarModelData(int requestId, String type, String startTime, String endTime, String storeNo, String lat, String lon) {
        Type returnType = new TypeToken<BaseListModel<CarModel>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("type",type);
        parameter.put("sTime",startTime);
        parameter.put("eTime",endTime);
        // Uses the same keys as querySelectCarListData, including stroeNo, sTime and eTime, but
        // sends no member, label or page fields and no token.
        parameter.put("stroeNo",storeNo);
        parameter.put("lon",lon);
        parameter.put("lat",lat);
        doPostList(returnType, "app/home/getHomeCarModelData.do",parameter,requestId, "");

    }

    @Override
    public void getCity(int requestId, double lat, double lon) {
        // Each list item is a Map from string keys to lists of CityModel, a nested generic type
        // that the TypeToken subclass keeps intact for Gson.
        Type returnType = new TypeToken<BaseListModel<Map<String,List<CityModel>>>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        doPostList(returnType, "app/home/getCity.do",parameter,requestId, "");
    }

}
