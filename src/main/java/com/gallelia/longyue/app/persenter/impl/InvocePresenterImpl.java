/*
 * Lists a member's invoices page by page and submits one invoice. The list is a form post with
 * memberNo and pageNo and no pageSize. submit sends the whole InvoiceModel as a body through
 * doPostConfirmOrder. Both calls use the stored token.
 */
package com.gallelia.longyue.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.longyue.app.model.InvoiceModel;
import com.gallelia.longyue.app.persenter.InvocePresenter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class InvocePresenterImpl extends BasePresenter implements InvocePresenter {
    public InvocePresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void queryMemberInvoceData(int requestId, String memberNo, String pageNo) {
        Type returnType = new TypeToken<BaseListModel<InvoiceModel>>(){}.getType();
        HashMap<String,String> parameter = new HashMap<>();
        parameter.put("memberNo",memberNo);
        parameter.put("pageNo",pageNo);
        doPostList(returnType, "app/invoice/mobileList.do",parameter,requestId, SharedPreferencesUtil.getString("com.gallelia.longyue","token"));
    }
    @Override
    public void submit(int requestId, InvoiceModel model) {
        // The reply payload is a loose Map<String,Object> rather than a model class.
        Type returnType = new TypeToken<BaseModel<Map<String,Object>>>(){}.getType();
        // The model goes through the base jsonBody helper and then through the same body-posting
        // call that ConfirmOrderPresenterImpl uses for confirmOrder.
        doPostConfirmOrder(returnType, "app/invoice/applyInvoice.do", jsonBody(model), requestId,SharedPreferencesUtil.getString("com.gallelia.longyue","token") );
    }
}
