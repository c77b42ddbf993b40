/*
 * Receives WeChat's payment result, posts an EventBus message on success or shows a failure toast
 * otherwise, then closes.
 */
package com.gallelia.longyue.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.model.MessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answer to a payment: a paid one posts "paySuccess" to the paying screen (Ac_OrderPay or
 * Ac_Deposit); the app id is the one Ac_OrderPay.wxPay stored under "payType".
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Kept in a field because onNewIntent reuses it for later results.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id is read from SPUtils under "payType" each time this screen is created, so a
        // payment must have stored it first.
        api = WXAPIFactory.createWXAPI(this, SPUtils.getInstance().getString("payType"));
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any code other than ERR_OK, including a user cancel, shows the payment-failed toast.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new MessageEvent("paySuccess"));
        } else {
            Toast.makeText(this, R.string.pay_failed, Toast.LENGTH_SHORT).show();
        }
        // The screen closes after every result, successful or not.
        finish();
    }
}
