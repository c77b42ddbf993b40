/*
 * Loads a member's messages page by page and fetches one message by its id. Paged calls go through
 * doPostList with a BaseListModel result type, and single records go through doPost with a
 * BaseModel type. Both methods read the saved token from preferences on each call.
 */
package com.gallelia.longyue.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.gallelia.longyue.app.model.MessageModel;
import com.gallelia.longyue.app.persenter.MessagePresenter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class MessagePresenterImpl extends BasePresenter implements MessagePresenter {
    public MessagePresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void getMessageList(int requestId, String memberNo, String pageNo, String pageSize) {
        Type type = new TypeToken<BaseListModel<MessageModel>>() {}.getType();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberNo", memberNo);
        params.put("pageNo", pageNo);
        // pageNo and pageSize arrive as strings and are forwarded unchanged; nothing here checks
        // that they are numeric or positive.
        params.put("pageSize", pageSize);
        String token = SharedPreferencesUtil.getString("com.gallelia.longyue",
                "token");
        doPostList(type, "app/message/getMessageList.do", params, requestId, token);
    }

    @Override
    public void getMessageDetails(int requestId, String messageId) {
        Type type = new TypeToken<BaseModel<MessageModel>>() {}.getType();
        HashMap<String, String> params = new HashMap<>();
        // The message is looked up by messageId alone; no memberNo is sent with this request,
        // unlike getMessageList.
        params.put("messageId", messageId);
        String token = SharedPreferencesUtil.getString("com.gallelia.longyue",
                "token");
        doPost(type, "app/message/details.do", params, requestId, token);
    }


}
