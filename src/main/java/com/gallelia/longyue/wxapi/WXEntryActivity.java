/*
 * Receives WeChat's callback for a sign-in request, records the code only when sign-in succeeded,
 * and always closes itself.
 */
package com.gallelia.longyue.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.longyue.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's answer to the sign-in request: the granted code is stored under "weChatCode", where
 * Ac_Login picks it up when it resumes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses WeChat's intent and calls onReq or onResp; false means the intent
        // was not a WeChat message, so the screen closes at once.
        IWXAPI api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_appid), true);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Failed or cancelled sign-ins and other response types store nothing, so no code is left
        // for the login screen to pick up.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SharedPreferencesUtil.putString("com.gallelia.longyue", "weChatCode", ((SendAuth.Resp) resp).code);
        }
        finish();
    }
}
