/*
 * Covers daily rental orders and long-term rentals: paged lists, a detail lookup, two cancellation
 * endpoints and posting a review. Every method reads the saved token per call and posts to a
 * relative path under app/. List methods use doPostList with BaseListModel, single results use
 * doPost, and the review goes through doJsonPost. cancelOrderDaypPrompt and cancelOrderDay both
 * take the same orderNo, but this class enforces no order between them.
 */
package com.gallelia.longyue.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.longyue.app.model.LongOrderModel;
import com.gallelia.longyue.app.model.OrderModel;
import com.gallelia.longyue.app.persenter.OrderPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class OrderPresenterImpl extends BasePresenter implements OrderPresenter {
    public OrderPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void getOrderList(int requestId, String memberNo, String orderStatus, String pageNo, String pageSize) {
        Type type = new TypeToken<BaseListModel<OrderModel>>() {}.getType();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberNo", memberNo);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // orderStatus, pageNo and pageSize are all strings forwarded as given, with no range or
        // format check.
        params.put("orderStatus", orderStatus);
        String token = SharedPreferencesUtil.getString("com.gallelia.longyue",
                "token");
        doPostList(type, "app/orderday/list.do", params, requestId, token);
    }

    @Override
    public void getLongOrderList(int requestId, String memberNo, String rentalStatus, String pageNo, String pageSize) {
        // Same paging keys as getOrderList, but filtered by rentalStatus and read as
        // LongOrderModel items from a carInfo endpoint.
        Type type = new TypeToken<BaseListModel<LongOrderModel>>() {}.getType();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberNo", memberNo);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("rentalStatus", rentalStatus);
        String token = SharedPreferencesUtil.getString("com.gallelia.longyue",
                "token");
        doPostList(type, "app/carInfo/getLongPurposeList.do", params, requestId, token);
    }

    @Override
    public void getOrderDetail(int requestId, String orderNo) {
        Type type = new TypeToken<BaseModel<OrderModel>>() {}.getType();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        String token = SharedPreferencesUtil.getString("com.gallelia.longyue",
                "token");
        doPost(type, "app/orderday/orderDayDetail.do", params, requestId, token);
    }

    @Override
    public void cancelOrderDaypPrompt(int requestId, String orderNo) {
        // A raw BaseModel type is used here, so the data part is not tied to a declared model
        // class.
        Type type = new TypeToken<BaseModel>() {}.getType();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        String token = SharedPreferencesUtil.getString("com.gallelia.longyue",
                "token");
        doPost(type, "app/orderday/cancelOrderDaypPrompt.do", params, requestId, token);
    }

    @Override
    public void cancelOrderDay(int requestId, String memberNo, String orderNo) {
        // Unlike the prompt call, cancellation sends memberNo together with orderNo.
        Type type = new TypeToken<BaseModel<Object>>() {}.getType();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberNo", memberNo);
        params.put("orderNo", orderNo);
        String token = SharedPreferencesUtil.getString("com.gallelia.longyue",
                "token");
        doPost(type, "app/orderday/cancelOrderDay.do", params, requestId, token);
    }

    @Override
    public void orderComments(int requestId, String memberNo, String bizType, String bizNo,
                              String grade, String content, String commentsUrl, boolean showGrade) {
        Type type = new TypeToken<BaseModel<Object>>() {}.getType();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberNo", memberNo);
        params.put("bizType", bizType);
        params.put("bizNo", bizNo);
        // score is only added when showGrade is true. For example, showGrade false with grade "5"
        // posts no score key at all, and grade is ignored.
        if (showGrade) params.put("score", grade);
        params.put("content", content);
        // Only one image URL is sent, under commentsUrlOne.
        params.put("commentsUrlOne", commentsUrl);
        String token = SharedPreferencesUtil.getString("com.gallelia.longyue",
                "token");
        // This is the only method in this class that goes through doJsonPost; the rest use doPost
        // or doPostList.
        doJsonPost(type, "app/orderday/comments.do", params, requestId, token);
    }
}
