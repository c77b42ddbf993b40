/*
 * Turns each CarInfoPresenter call into a form post through the BasePresenter helpers. Each method
 * builds a Gson Type for the expected reply and copies the arguments into a
 * HashMap<String,String>. It then passes both, with an endpoint path, the requestId and a token,
 * to a helper. Lists go through doPostList with a BaseListModel type, and the single car model
 * goes through doPost. The two carInfo calls read the stored token, while the tour list passes an
 * empty string.
 */
package com.gallelia.longyue.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.longyue.app.model.CarDetailsModel;
import com.gallelia.longyue.app.model.CarModel;
import com.gallelia.longyue.app.model.TraveGuidesModel;
import com.gallelia.longyue.app.persenter.CarInfoPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class CarInfoPresenterImpl extends BasePresenter implements CarInfoPresenter {
    public CarInfoPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void queryTourList(int requestId, String LabelType,String pageNo) {

        // The anonymous TypeToken subclass keeps the full generic type past erasure, so Gson can
        // build the list items as TraveGuidesModel.
        Type returnType = new TypeToken<BaseListModel<TraveGuidesModel>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("LabelType",LabelType);
        parameter.put("pageNo",pageNo);
        doPostList(returnType, "app/tour/queryTourList.do",parameter,requestId, "");
    }

    @Override
    public void querySelectCarListData(int requestId,String memberNo, String operLabel, String startTime, String endTime,String pageNo,String type,String storeNo,String lon,String lat) {
        Type returnType = new TypeToken<BaseListModel<CarModel>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("memberNo",memberNo);
        parameter.put("operLabel",operLabel);
        // startTime and endTime go out under the shorter keys sTime and eTime, the same keys
        // getHomeCarModelData uses.
        parameter.put("sTime",startTime);
        parameter.put("eTime",endTime);
        parameter.put("pageNo",pageNo);
        parameter.put("type",type);
        // The store number travels under the key stroeNo, spelled this way in every call that
        // sends it; renaming the key changes what is sent.
        parameter.put("stroeNo",storeNo);
        parameter.put("lon",lon);
        parameter.put("lat",lat);
        // The token is read from SharedPreferencesUtil on each call, so a token saved after this
        // presenter was built is still picked up.
        doPostList(returnType, "app/carInfo/querySelectCarListData.do",parameter,requestId, SharedPreferencesUtil.getString("com.gallelia.longyue","token"));

    }
    @Override
    public void getSelectCarModelData(int requestId, String modelId, String memberNo, String startTime, String endTime,String storeNo,int isTakeCarDoor,int isBackCarDoor,String cityId,String citySecondId) {
        Type returnType = new TypeToken<BaseModel<CarDetailsModel>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("memberNo",memberNo);
        parameter.put("modelId",modelId);
        parameter.put("stroeNo",storeNo);
        parameter.put("sTime",startTime);
        parameter.put("eTime",endTime);
        parameter.put("cityId",cityId);
        parameter.put("citySecondId",citySecondId);
        // The two int flags become decimal text: 1 becomes "1" and 0 becomes "0".
        parameter.put("isTakeCarDoor",String.valueOf(isTakeCarDoor));
        parameter.put("isBackCarDoor",String.valueOf(isBackCarDoor));
        doPost(returnType, "app/carInfo/getSelectCarModelData.do",parameter,requestId, SharedPreferencesUtil.getString("com.gallelia.longyue","token"));

    }
}
