/*
 * Fetches three paged member lists through doPostList, each with the stored token read at call
 * time. The three methods differ only in endpoint and item model. Each sends memberNo, the
 * caller's pageNo and a pageSize fixed at "10", so callers cannot change the page length here.
 */
package com.gallelia.longyue.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.longyue.app.model.CouponsModel;
import com.gallelia.longyue.app.model.DepositModel;
import com.gallelia.longyue.app.model.IllegalModel;
import com.gallelia.longyue.app.persenter.IllegalPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class IllegalPresenterImpl extends BasePresenter implements IllegalPresenter {
    public IllegalPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void queryMemberCarIllegalData(int requestId, String memberNo, String pageNo) {
        Type returnType = new TypeToken<BaseListModel<IllegalModel>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("memberNo",memberNo);
        // The page size is the literal "10" on every call; changing it here changes every page
        // fetched from this endpoint.
        parameter.put("pageSize","10");
        parameter.put("pageNo",pageNo);
        doPostList(returnType, "app/member/queryMemberCarIllegalData.do",parameter,requestId, SharedPreferencesUtil.getString("com.gallelia.longyue","token"));
    }
    @Override
    public void queryMemberCouponData(int requestId, String memberNo, String pageNo) {
        // The coupon list is served from an orderday path, not from a member path like its two
        // siblings.
        Type returnType = new TypeToken< BaseListModel<CouponsModel>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("memberNo",memberNo);
        parameter.put("pageSize","10");
        parameter.put("pageNo",pageNo);
        doPostList(returnType, "app/orderday/memberCouponList.do",parameter,requestId, SharedPreferencesUtil.getString("com.gallelia.longyue","token"));
    }
    @Override
    public void getMemberDepositList(int requestId, String memberNo, String pageNo) {
        // Deposits reuse the same three fields; only the path and the DepositModel item type
        // differ.
        Type returnType = new TypeToken< BaseListModel<DepositModel>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("memberNo",memberNo);
        parameter.put("pageSize","10");
        parameter.put("pageNo",pageNo);
        doPostList(returnType, "app/member/getMemberDepositList.do",parameter,requestId, SharedPreferencesUtil.getString("com.gallelia.longyue","token"));
    }
}
