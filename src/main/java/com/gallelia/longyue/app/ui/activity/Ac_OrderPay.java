/*
 * Lets the user pick one of four payment channels for an order, asks the presenter for that
 * channel's payment data and hands the data to the matching payment SDK. The order number, price
 * and order kind come from intent extras in initView, and the member record comes from
 * preferences. The pay button calls the presenter, and its onSuccess callback dispatches on
 * mPayType to WeChat, Alipay, UnionPay or an immediate success path. Each success route in this
 * class posts a "paySuccess" EventBus event, which this activity itself receives in
 * getPaySuccessEvent. Alipay reports back on a worker thread through mHandler, and UnionPay
 * reports back through onActivityResult.
 */
package com.gallelia.longyue.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.AppApplication;
import com.gallelia.longyue.app.BaseActivity;
import com.gallelia.longyue.app.dialog.CustomDialog;
import com.gallelia.longyue.app.model.MemberInfoModel;
import com.gallelia.longyue.app.model.MessageEvent;
import com.gallelia.longyue.app.model.WxPayBean;
import com.gallelia.longyue.app.persenter.impl.PayPresenterImpl;
import com.gallelia.longyue.app.toolbar.ToolbarOptions;
import com.gallelia.longyue.app.utils.DoubleUtils;
import com.gallelia.longyue.app.utils.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单
 */
public class Ac_OrderPay extends BaseActivity {

    /**
     * Passed as the mode argument of UPPayAssistEx.startPay when mPayType is 7.
     */
    private final String mMode = "00";//银联支付模式

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_pay;
    }


    @BindView(R.id.cbx_apliy)
    CheckBox cbx_apliy;

    @BindView(R.id.cbx_weChat)
    CheckBox cbx_weChat;

    @BindView(R.id.cbx_change)
    CheckBox cbx_change;

    @BindView(R.id.cbx_union_pay)
    CheckBox cbx_union_pay;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.rl_change)
    RelativeLayout rl_change;

    @BindView(R.id.my_WebView)
    WebView pay_webView;

    /**
     * A channel's row and its checkbox share one case, so tapping either sets mPayType and leaves
     * exactly that channel's checkbox checked and the other three cleared. The codes are 1 Alipay,
     * 2 WeChat, 3 the cbx_change channel and 7 UnionPay, and they are sent to the server as
     * strings.
     */
    @OnClick({R.id.btn_pay, R.id.rl_wchat, R.id.cbx_weChat, R.id.rl_apliy, R.id.cbx_apliy, R.id.rl_change, R.id.cbx_change, R.id.cbx_union_pay, R.id.rl_union_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wchat:
            case R.id.cbx_weChat:
                mPayType = 2;
                cbx_apliy.setChecked(false);
                cbx_change.setChecked(false);
                cbx_union_pay.setChecked(false);
                cbx_weChat.setChecked(true);
                break;
            case R.id.rl_union_pay:
            case R.id.cbx_union_pay:
                mPayType = 7;
                cbx_apliy.setChecked(false);
                cbx_weChat.setChecked(false);
                cbx_change.setChecked(false);
                cbx_union_pay.setChecked(true);
                break;
            case R.id.rl_apliy:
            case R.id.cbx_apliy:
                mPayType = 1;
                cbx_apliy.setChecked(true);
                cbx_weChat.setChecked(false);
                cbx_change.setChecked(false);
                cbx_union_pay.setChecked(false);
                break;
            case R.id.rl_change:
            case R.id.cbx_change:
                mPayType = 3;
                cbx_apliy.setChecked(false);
                cbx_weChat.setChecked(false);
                cbx_union_pay.setChecked(false);
                cbx_change.setChecked(true);
                break;
            // The progress dialog opened here is closed only in onSuccess or onError, so every
            // branch below must end in a presenter call that answers through one of them.
            case R.id.btn_pay:
                showProgressDialog("正在支付...");
                if (mType == 1) {//违规订单
                    // This branch reuses PAY_ORDER_ACTION, so its reply is dispatched on mPayType
                    // like a normal order. For example, mType 1 with mPayType 3 takes the
                    // immediate-success branch in onSuccess, not the freeze request.
                    payPresenter.illegalOrder(PAY_ORDER_ACTION, memberInfoModel.getMemberNo(), orderNo, String.valueOf(price), String.valueOf(mPayType));
                } else {
                    if (mPayType == 3) {
                        payPresenter.fundAuthOrderAppFreeze(FREE_PAY_ORDER_ACTION);
                    } else
                        payPresenter.getOrderStr(PAY_ORDER_ACTION, orderNo, memberInfoModel.getMemberNo(), String.valueOf(mPayType));
                }
                break;
        }
    }


    private static final int SDK_PAY_FLAG = 1;
    /**
     * Action codes passed to the presenter and handed back to onSuccess and onError, where they
     * select the branch.
     */
    public static final int PAY_ORDER_ACTION = 10001;
    public static final int FREE_PAY_ORDER_ACTION = 10002;

    /**
     * Read from the "type" extra, defaulting to 0. On success, 0 opens the order details and 1
     * returns RESULT_OK to the caller. Any other value only matters in the btn_pay branch.
     */
    int mType;

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it
     * posts to the main thread's looper. This lets the Alipay result from the worker thread update
     * the UI safely.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 in aliPay. Only the status
                    // "9000" counts as success. Any other status, including null, shows the
                    // failure toast and keeps the screen open so the user can retry.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // This is posted from the main thread to a MAIN-mode subscriber, so
                        // EventBus runs getPaySuccessEvent immediately, before the toast and
                        // finish below.
                        EventBus.getDefault().post(new MessageEvent("paySuccess"));

                        showToast(getString(R.string.pay_success));
                        finish();
                    } else {
                        showToast(getString(R.string.pay_failed));
                    }
                    break;
                }
            }
        }

        ;
    };
    MemberInfoModel memberInfoModel;
    double price;
    /**
     * Defaults to WeChat, so pressing pay without choosing a channel uses code 2.
     */
    int mPayType = 2;
    CustomDialog customDialog;

    /**
     * The EventBus registration made here is paired with the unregister in onDestroy. If the
     * "price" extra is missing, the price falls back to 0 and is shown as "¥" followed by the
     * rounded value.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        initTitle();

        payPresenter = new PayPresenterImpl(this);

        orderNo = getIntent().getStringExtra("orderNo");

        price = getIntent().getDoubleExtra("price", 0d);

        mType = getIntent().getIntExtra("type", 0);

        tv_price.setText("¥" + DoubleUtils.round(price));

        memberInfoModel = (MemberInfoModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.longyue", "MEMBER_INFO");
    }

    /**
     * The toolbar's back arrow goes through onBackPressed, so leaving by either route shows the
     * same confirmation dialog.
     */
    public void initTitle() {
        ToolbarOptions.Builder builder = new ToolbarOptions.Builder();
        builder.titleText("支付方式");
        builder.leftMenuOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initTitle(new ToolbarOptions(builder));
    }

    String orderNo;

    PayPresenterImpl payPresenter;

    /**
     * The activity closes only when the dialog callback receives confirm == false; it then returns
     * RESULT_OK. A true flag just dismisses the dialog and stays on the payment screen.
     */
    @Override
    public void onBackPressed() {
        customDialog = new CustomDialog(mContext, R.style.custom_prompt_dialog,
                "您的订单在30分钟内未支付将被取消，请尽快完成支付！", "温馨提示", "确认离开", "继续支付", (dialog, confirm) -> {
            if (confirm)
                customDialog.dismiss();
            else {
                setResult(RESULT_OK);
                finish();
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * Events other than "paySuccess" are ignored, and mType values other than 0 and 1 leave the
     * screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaySuccessEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("paySuccess")) {
            Intent intent;
            switch (mType) {
                case 0:
                    intent = new Intent(mContext, Ac_OrderDetails.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                    finish();
                    break;
                case 1:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * The type of model.getData() depends on the branch. It is a WxPayBean for WeChat, an order
     * string for Alipay and UnionPay, and an order string for FREE_PAY_ORDER_ACTION. For example,
     * mPayType 3 with mType 0 goes to fundAuthOrderAppFreeze, then FREE_PAY_ORDER_ACTION, then
     * aliPay, then status "9000" in mHandler, then the event, then Ac_OrderDetails.
     */
    @Override
    public void onSuccess(BaseModel model, int action) {
        closeProgressDialog();
        switch (action) {
            case PAY_ORDER_ACTION:
                String orderStr = "";
                // These are separate ifs, but mPayType holds a single value, so at most one of
                // them runs.
                if (mPayType == 2) {
                    WxPayBean wxPayBean = (WxPayBean) model.getData();
                    wxPay(this, wxPayBean);
                }
                if (mPayType == 1) {
                    orderStr = (String) model.getData();
                    aliPay(orderStr);
                }
                if (mPayType == 7) {
                    orderStr = (String) model.getData();
                    //调用支付接口，加载支付控件
                    UPPayAssistEx.startPay(Ac_OrderPay.this, null, null, orderStr, mMode);
                }
                if (mPayType == 3) {
                    showToast(model.getMessage());
                    EventBus.getDefault().post(new MessageEvent("paySuccess"));

                    showToast(getString(R.string.pay_success));
                    finish();
                }
                break;
            case FREE_PAY_ORDER_ACTION:
                orderStr = (String) model.getData();
                aliPay(orderStr);
                break;
        }
    }

    /**
     * On error the dialog is closed and the server message shown. The channel selection is kept,
     * so pressing pay again retries.
     */
    @Override
    public void onError(int code, String msg, int action) {
        closeProgressDialog();
        showToast(msg);
    }

    /**
     * 微信支付; the app id is stored under "payType" for WXPayEntryActivity.
     */
    static void wxPay(BaseActivity activity, WxPayBean wxPayBean) {
        SPUtils.getInstance().put("payType", wxPayBean.getAppid());
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wxPayBean.getAppid());
        api.registerApp(wxPayBean.getAppid());
        // The request is sent only if WeChat is installed and all seven signing fields are
        // non-null. Otherwise only a toast is shown.
        if (api.isWXAppInstalled()) {
            if (wxPayBean.getAppid() == null || wxPayBean.getPartnerid() == null
                    || wxPayBean.getPrepayid() == null || wxPayBean.getPackageStr() == null
                    || wxPayBean.getNoncestr() == null || wxPayBean.getTimestamp() == null
                    || wxPayBean.getSign() == null) {
                activity.showToast("订单信息有误！");
                return;
            }
            PayReq req = new PayReq();
            req.appId = wxPayBean.getAppid();
            req.partnerId = wxPayBean.getPartnerid();
            req.prepayId = wxPayBean.getPrepayid();
            req.packageValue = wxPayBean.getPackageStr();
            req.nonceStr = wxPayBean.getNoncestr();
            req.timeStamp = wxPayBean.getTimestamp();
            req.sign = wxPayBean.getSign();
            // sendReq only launches WeChat. No callback in this class handles the WeChat response
            // directly.
            api.sendReq(req);
        } else {
            activity.showToast("您还没有安装微信，无法使用此功能！");
        }
    }

    /**
     * 支付宝支付
     */
    public void aliPay(String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread. Its
        // result map travels to mHandler tagged SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Handles the UnionPay control's result string, read from the "pay_result" extra. A result
     * without data returns silently, and a string other than the three listed leaves msg empty.
     * requestCode is not checked, so any result that carries data reaches this code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            EventBus.getDefault().post(new MessageEvent("paySuccess"));
            msg = getString(R.string.pay_success);
            finish();
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }
        showToast(msg);
    }

    /**
     * Unregistering pairs with the register in initView, so EventBus keeps no reference to the
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
