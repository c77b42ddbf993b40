/*
 * Tops up the member's balance from an entered amount and a chosen channel, with the deposit
 * history listed below through the shared list screen. A recharge tap checks the amount and asks
 * the pay presenter for a payment order. onSuccess then pays through Ac_OrderPay.wxPay for WeChat,
 * or through Alipay's PayTask on a worker thread. Success comes either from the Alipay result or
 * as a "paySuccess" EventBus message, and both end in recharged(). mPayType is read when the
 * server answers, not when the request was sent.
 */
package com.gallelia.longyue.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.alipay.sdk.app.PayTask;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.BaseListActivity;
import com.gallelia.longyue.app.model.DepositModel;
import com.gallelia.longyue.app.model.MessageEvent;
import com.gallelia.longyue.app.model.WxPayBean;
import com.gallelia.longyue.app.persenter.impl.IllegalPresenterImpl;
import com.gallelia.longyue.app.persenter.impl.PayPresenterImpl;
import com.gallelia.longyue.app.utils.DoubleUtils;
import com.gallelia.longyue.app.utils.PayResult;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Recharge with Alipay (1) or WeChat (2), above the member's deposit records.
 */
public class Ac_Deposit extends BaseListActivity<DepositModel> {

    /**
     * This is the request id for history pages. onError tells it apart from RECHARGE_ACTION.
     */
    private static final int DEPOSIT_ACTION = 10001;

    private static final int RECHARGE_ACTION = 10002;

    @BindView(R.id.edt_amount)
    EditText edt_amount;

    @BindView(R.id.cb_alipay)
    CheckBox cb_alipay;

    @BindView(R.id.cb_wechat)
    CheckBox cb_wechat;

    IllegalPresenterImpl illegalPresenter;

    PayPresenterImpl payPresenter;

    /**
     * 1 means Alipay and 2 means WeChat. The value is sent to the server as a string and chosen
     * again in onSuccess.
     */
    int mPayType = 1;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_deposit;
    }

    @Override
    public void initView() {
        // Registration is needed for getPaySuccessEvent to get WeChat's result. onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        initTitle("充值");
        illegalPresenter = new IllegalPresenterImpl(this);
        payPresenter = new PayPresenterImpl(this);
        super.initView();
    }

    @Override
    protected void requestPage(String pageNo) {
        illegalPresenter.getMemberDepositList(DEPOSIT_ACTION, memberNo, pageNo);
    }

    @Override
    protected String rowText(DepositModel item) {
        return item.getRemark() + "  ¥" + DoubleUtils.round(item.getAmount()) + "\n" + item.getCreateTime();
    }

    @OnClick({R.id.cb_alipay, R.id.cb_wechat, R.id.btn_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_alipay:
            case R.id.cb_wechat:
                // Both boxes are set from one value, so exactly one stays checked. Tapping the
                // already-checked box re-checks it instead of leaving neither checked.
                mPayType = view.getId() == R.id.cb_alipay ? 1 : 2;
                cb_alipay.setChecked(mPayType == 1);
                cb_wechat.setChecked(mPayType == 2);
                break;
            case R.id.btn_recharge:
                String amount = edt_amount.getText().toString().trim();
                // An empty or non-positive amount stops here with a toast. For example, "0" and
                // "-5" are rejected, while " 50 " is trimmed to "50" and sent.
                if (TextUtils.isEmpty(amount) || Double.parseDouble(amount) <= 0) {
                    showToast("请输入充值金额！");
                    return;
                }
                showProgressDialog();
                // The trimmed text is sent as typed. mPayType travels as "1" or "2".
                payPresenter.getRecharge(RECHARGE_ACTION, memberNo, amount, String.valueOf(mPayType));
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel model, int requestId) {
        closeProgressDialog();
        // With WeChat, the response data is cast to WxPayBean. Otherwise it is taken as Alipay's
        // order string.
        if (mPayType == 2) {
            Ac_OrderPay.wxPay(this, (WxPayBean) model.getData());
        } else {
            String orderInfo = (String) model.getData();
            // payV2 blocks while Alipay's page runs, so it runs on a new thread. Its result map
            // goes back to the UI thread before any views or toasts are touched.
            new Thread(() -> {
                Map<String, String> result = new PayTask(mContext).payV2(orderInfo, true);
                runOnUiThread(() -> onAliPayResult(new PayResult(result)));
            }).start();
        }
    }

    private void onAliPayResult(PayResult payResult) {
        // Only result status "9000" leads to recharged(). Every other status shows the failure
        // toast and keeps the screen open.
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
            recharged();
        } else {
            showToast(getString(R.string.pay_failed));
        }
    }

    /** WeChat's answer, through WXPayEntryActivity. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaySuccessEvent(MessageEvent messageEvent) {
        // Messages with any other text are ignored here.
        if (messageEvent.getMessage().equals("paySuccess")) {
            recharged();
        }
    }

    private void recharged() {
        // RechargeSuccess is posted before finish() so that subscribers still registered elsewhere
        // can react to the new balance.
        EventBus.getDefault().post(new MessageEvent("RechargeSuccess"));
        showToast(getString(R.string.pay_success));
        finish();
    }

    @Override
    public void onError(int code, String message, int requestId) {
        // Recharge failures close the progress dialog this screen opened. List-page errors go to
        // the base class's handling.
        if (requestId == RECHARGE_ACTION) {
            closeProgressDialog();
            showToast(message);
        } else {
            super.onError(code, message, requestId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView, so the bus holds no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
