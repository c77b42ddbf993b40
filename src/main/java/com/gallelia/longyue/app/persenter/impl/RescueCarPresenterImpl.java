/*
 * Drives roadside rescue: listing a member's rescues, paging ongoing orders, fetching one ongoing
 * rescue, creating a rescue and rating it. Most methods post a string parameter map with the saved
 * token. addRescue instead serializes its bean into a JSON body through jsonBody and sends it with
 * doPostConfirmOrder. List responses use BaseListModel with doPostList, and single ones use
 * BaseModel with doPost.
 */
package com.gallelia.longyue.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.gallelia.longyue.app.model.AddRescueBean;
import com.gallelia.longyue.app.model.RescueCarModel;
import com.gallelia.longyue.app.model.RescueCarOrderModel;
import com.gallelia.longyue.app.persenter.RescueCarPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RescueCarPresenterImpl extends BasePresenter implements RescueCarPresenter {
    public RescueCarPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void getRescueList(int requestId, String memberNo) {
        Type type = new TypeToken<BaseListModel<RescueCarOrderModel>>() {}.getType();
        HashMap<String, String> params = new HashMap<>();
        // Unlike getOngoingOrder, this list call sends no page number, only memberNo.
        params.put("memberNo", memberNo);
        String token = SharedPreferencesUtil.getString("com.gallelia.longyue",
                "token");
        doPostList(type, "app/rescue/getRescueList.do", params, requestId, token);
    }

    @Override
    public void getOngoingOrder(int requestId, String memberNo, String pageNo) {
        Type type = new TypeToken<BaseListModel<RescueCarModel>>() {}.getType();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberNo", memberNo);
        params.put("pageNo", pageNo);
        String token = SharedPreferencesUtil.getString("com.gallelia.longyue",
                "token");
        // The endpoint path is spelled as it stands and differs from the method name; it is sent
        // exactly as written.
        doPostList(type, "app/rescue/getOngiongOrder.do", params, requestId, token);
    }

    @Override
    public void getOngoingRescue(int requestId, String rescueNo) {
        Type type = new TypeToken<BaseModel<RescueCarOrderModel>>() {}.getType();
        HashMap<String, String> params = new HashMap<>();
        params.put("rescueNo", rescueNo);
        String token = SharedPreferencesUtil.getString("com.gallelia.longyue",
                "token");
        doPost(type, "app/rescue/getOngoingRescue.do", params, requestId, token);
    }

    @Override
    public void addRescue(int requestId, AddRescueBean addRescueBean) {
        Type type = new TypeToken<BaseModel>() {}.getType();
        // The bean is turned into a JSON string before the request is built, so any Date fields
        // follow the pattern set in jsonBody.
        RequestBody requestBody = jsonBody(addRescueBean);
        String token = SharedPreferencesUtil.getString("com.gallelia.longyue",
                "token");
        doPostConfirmOrder(type, "app/rescue/addRescue.do", requestBody,requestId, token);
    }

    @Override
    public void rescueComments(int requestId, String rescueNo, String serviceGrade, String rescueGrade, String faultGrade, String content, String url) {
        Type type = new TypeToken<BaseModel>() {}.getType();
        HashMap<String, String> params = new HashMap<>();
        params.put("rescueNo", rescueNo);
        params.put("content", content);
        params.put("commentsUrlOne", url);
        // Three grades are sent under separate keys in argument order service, rescue, fault;
        // swapping the arguments swaps the ratings.
        params.put("serviceAttitude", serviceGrade);
        params.put("rescueAttitude", rescueGrade);
        params.put("faultAttitude", faultGrade);
        String token = SharedPreferencesUtil.getString("com.gallelia.longyue",
                "token");
        doPost(type, "app/rescue/rescueComments.do", params, requestId, token);
    }

    /**
     * Builds a new Gson for every call. Date fields are written as year-month-day
     * hour:minute:second text instead of Gson's default date form, and the media type declares
     * UTF-8.
     */
    public RequestBody jsonBody(AddRescueBean addRescueBean) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // serializeNulls is not enabled, so Gson leaves null bean fields out of the JSON entirely.
        String gsonStr = gson.toJson(addRescueBean);
        return RequestBody.create(JSON, gsonStr);
    }
}
