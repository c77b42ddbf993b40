/*
 * Runs the login screen, which offers four routes: SMS code, password, WeChat and Alipay. Clicks
 * check the input and call LoginPresenterImpl, whose replies come back through onSuccess and
 * onError, told apart by the action constants. For WeChat, the SDK request is sent here, but the
 * code is later read from SharedPreferences in onResume and logged in through myHandler. For
 * Alipay, the presenter first fetches an auth string, aliLogion runs AuthTask on a worker thread,
 * and mHandler logs in with the returned user id. mLoginType must be set before a login reply
 * arrives, because onSuccess reads it to build the bind-phone extras.
 */
package com.gallelia.longyue.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ailen.core.data.CoreConfig;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.AppApplication;
import com.gallelia.longyue.app.BaseActivity;
import com.gallelia.longyue.app.model.MemberInfoModel;
import com.gallelia.longyue.app.model.MessageEvent;
import com.gallelia.longyue.app.persenter.impl.LoginPresenterImpl;
import com.gallelia.longyue.app.utils.AuthResult;
import com.gallelia.longyue.app.utils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Calendar;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: Ac_Login
 * @Description: 登录页
 */
public class Ac_Login extends BaseActivity {

    /**
     * Ac_Login_ViewBinding assigns these view fields and sets them back to null in unbind.
     */
    @BindView(R.id.edt_phone_number)
    EditText edt_phone_number;
    @BindView(R.id.edt_VerificationCode)
    EditText edt_VerificationCode;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_getVerificationCode)
    TextView tv_getVerificationCode;
    @BindView(R.id.user_agreement)
    CheckBox user_agreement;
    @BindView(R.id.tv_forgot_password)
    TextView tv_forgot_password;
    /**
     * Its text switches between the two labels each time passwordLogin toggles the mode.
     */
    @BindView(R.id.tv_password_login)
    TextView password_login;
    /**
     * Created and registered in initView; the WeChat button uses it to send the auth request.
     */
    private IWXAPI api;
    LoginPresenterImpl loginPresenter;
    /**
     * False means code mode. It picks the btn_login branch, and in password mode
     * edt_VerificationCode holds the password instead of a code.
     */
    boolean isPassword;

    /******************************用户协议********************************/
    boolean mYisChecked = true;
    /*******************************登录类型********************************/
    int mLoginType = 0;//0为手机验证码登录，1为微信登录，2为支付宝登录,3密码登录
    /**
     * mPhoneNumber is set by the phone watcher and again, trimmed, on each click;
     * mVerificationCode is set by the second watcher and by the code-login branch.
     */
    String mPhoneNumber, mVerificationCode;
    /**
     * weChatCode is read from preferences in onResume and used by myHandler message 2; authCode is
     * the Alipay user id, also passed to Ac_BindPhone.
     */
    String weChatCode, authCode;
    /**
     * myHandler counts this down one step per second and resets it to 60 when it reaches 0.
     */
    int countDown = 60;//验证码定时60s
    /**
     * onSuccess checks it after a login that has a phone number, to choose between opening
     * Ac_TravelMain and returning RESULT_OK.
     */
    int mType;//启动参数，为10086时登录成功后进入主页

    /**
     * Handles every click; the view id picks the route. The three login routes share the agreement
     * check.
     */
    @OnClick({R.id.btn_login, R.id.tv_getVerificationCode, R.id.tv_agreement_service, R.id.btn_weChat_login, R.id.btn_ail_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getVerificationCode:
                hideSoftKeyboard();
                mPhoneNumber = edt_phone_number.getText().toString().trim();
                // The number must pass StringUtils.isMobileNO before anything is sent; otherwise
                // only a toast is shown.
                if (StringUtils.isMobileNO(mPhoneNumber)) {

                    // The sign is the MD5 hex of phone + millis + key string. The same millis
                    // value is sent with it, so the other side can rebuild the string; for
                    // example, phone "13800000000" with time 12345 hashes "13800000000" + "12345"
                    // + the key.
                    Calendar calendar = Calendar.getInstance();
                    long time = calendar.getTimeInMillis();
                    String sign = EncryptUtils.encryptMD5ToString(mPhoneNumber + time + "YOUR_SIGN_KEY");
                    //网络请求
                    loginPresenter.sendVerificationCode(VERIFICATION_CODE_ACTION, mPhoneNumber, String.valueOf(time), sign, "1");
                    // Starts the countdown. Message 1 reposts itself every second and keeps this
                    // label disabled until countDown reaches 0.
                    myHandler.sendEmptyMessage(1);
                    tv_getVerificationCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_bd));

                } else {
                    showToast("请输入正确的手机号码！");
                }
                break;
            case R.id.btn_login:
                hideSoftKeyboard();
                // mYisChecked starts true, so only unchecking the box blocks login here and on the
                // WeChat and Alipay buttons.
                if (!mYisChecked) {
                    showToast("请认真阅读用户协议！");
                    return;
                }
                // Password route: mLoginType 3, with the password taken from the shared edit
                // field.
                if (isPassword) {
                    mLoginType = 3;
                    mPhoneNumber = edt_phone_number.getText().toString().trim();
                    String password = edt_VerificationCode.getText().toString().trim();
                    if (!StringUtils.isMobileNO(mPhoneNumber)) {
                        showToast("请输入正确的手机号码！");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        showToast("密码不能为空！");
                        return;
                    }
                    // The lower bound is checked here; the upper bound of 16 comes from the
                    // LengthFilter set in passwordLogin.
                    if (password.length() < 8) {
                        showToast("密码不能少于8位！");
                        return;
                    }
                    /*****************************网络请求*****************************/
                    loginPresenter.login(LOGIN_ACTION, mPhoneNumber, mVerificationCode, "", mLoginType, JPushInterface.getRegistrationID(getApplicationContext()), password);
                    // Closed again in onSuccess or onError for LOGIN_ACTION.
                    showProgressDialog();

                } else {
                    // Code route: mLoginType 0, and the code itself is sent as the verification
                    // argument.
                    mLoginType = 0;
                    mPhoneNumber = edt_phone_number.getText().toString().trim();
                    mVerificationCode = edt_VerificationCode.getText().toString().trim();
                    if (!StringUtils.isMobileNO(mPhoneNumber)) {
                        showToast("请输入正确的手机号码！");
                        return;
                    }
                    if (TextUtils.isEmpty(mVerificationCode)) {
                        showToast("验证码不能为空！");
                        return;
                    }
                    /*****************************网络请求*****************************/
                    loginPresenter.login(LOGIN_ACTION, mPhoneNumber, mVerificationCode, "", mLoginType, JPushInterface.getRegistrationID(getApplicationContext()), "");
                    showProgressDialog();
                }
                break;
            case R.id.btn_weChat_login:
                if (!mYisChecked) {
                    showToast("请认真阅读用户协议！");
                    return;
                }
                // Set before the request so the later login reply knows to pass the WeChat openId
                // to Ac_BindPhone.
                mLoginType = 1;
                // The result does not come back to this method; onResume picks up the code from
                // preferences when the page is shown again.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sd";
                api.sendReq(req);
                break;
            case R.id.btn_ail_login:
                if (!mYisChecked) {
                    showToast("请认真阅读用户协议！");
                    return;
                }
                // The presenter replies with an auth string under LOGIN_AIL_ACTION, and onSuccess
                // hands it to aliLogion.
                mLoginType = 2;
                loginPresenter.fundAuthQuery(LOGIN_AIL_ACTION);

                break;
            case R.id.tv_agreement_service:
                // Opens the service agreement in Ac_WebView, passing the page address and title as
                // extras.
                Intent intent = new Intent(mContext, Ac_WebView.class);
                intent.putExtra("url", CoreConfig.getServer() + "file-server/advert/15/996217671413001.html");
                intent.putExtra("title","服务协议");
                startActivity(intent);
                break;
        }
    }

    @OnClick(R.id.tv_forgot_password)
    public void forgotPassword() {
        Intent intent = new Intent(mContext, Ac_RetrievePassword.class);
        startActivity(intent);

    }

    /**
     * Toggles between password and code mode on the one edit field. Both branches clear the text,
     * so a code is never sent as a password or the reverse. Clearing fires the watcher, which sets
     * mVerificationCode to empty and disables btn_login.
     */
    @OnClick(R.id.tv_password_login)
    public void passwordLogin() {
        //密码登录
        if (!isPassword) {
            isPassword = true;
            tv_forgot_password.setVisibility(View.VISIBLE);
            edt_VerificationCode.setHint("请输入密码（长度为8～16位）");
            // Keeps the text hidden through the transformation method below, while the field
            // accepts letters and digits.
            edt_VerificationCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Caps the password at 16 characters; the 8-character minimum is checked on login.
            edt_VerificationCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            edt_VerificationCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edt_VerificationCode.setText("");
            password_login.setText("验证码登录");
            tv_getVerificationCode.setVisibility(View.GONE);
        //验证码登录
        } else {
            isPassword = false;
            password_login.setText("密码登录");
            // Code mode switches back to a number pad with a cap of 6 characters.
            edt_VerificationCode.setInputType(InputType.TYPE_CLASS_NUMBER); //设置输入框小键盘方式
            edt_VerificationCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)}); //输入字符控制
            edt_VerificationCode.setTransformationMethod(PasswordTransformationMethod.getInstance()); //密文问题
            edt_VerificationCode.setText(""); //内容清空
            tv_forgot_password.setVisibility(View.INVISIBLE);
            edt_VerificationCode.setHint("请输入验证码");
            tv_getVerificationCode.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Reads the launch type and sets up the presenter, the EventBus registration and the WeChat
     * API. initListener attaches the watchers to the bound views.
     */
    @Override
    public void initView() {
        //设置标题栏
        initTitle(getResources().getString(R.string.login_and_register));
        /****************接收参数******************/
        mType = getIntent().getIntExtra("type", 0);
        // The presenter gets this activity as its receiver, so its replies land in onSuccess and
        // onError.
        loginPresenter = new LoginPresenterImpl(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        /****************微信******************/
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_appid), true);
        api.registerApp(getString(R.string.wx_appid));

        initListener();
    }

    /**
     * 功能：Activity的生命周期
     */
    @Override
    protected void onResume() {
        // A non-empty stored WeChat code means an auth has just finished. The stored value is
        // cleared right away, so a later resume does not log in again, while the field keeps the
        // code for myHandler message 2.
        super.onResume();

        //微信授权登录
        weChatCode = SharedPreferencesUtil.getString("com.gallelia.longyue", "weChatCode");
        if (!TextUtils.isEmpty(weChatCode)) {
            showProgressDialog();
            myHandler.sendEmptyMessage(2);//发起网络请求
            SharedPreferencesUtil.putString("com.gallelia.longyue", "weChatCode", "");

        }
    }

    /**
     * 功能：EventBus事件处理，微信登录后关闭页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatLoginEvent(MessageEvent event) {
        // Only the "weChat" message closes the page; other messages are ignored.
        switch (event.getMessage()) {
            case "weChat":
                finish();
                break;
        }
    }


    /**
     * @功能描述： 初始化点击事件
     **/
    public void initListener() {
        //是否同意用户协议点击事件
        user_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This flag is the only place the agreement state is kept; the click routes read
                // it instead of the CheckBox.
                mYisChecked = isChecked;
            }
        });

        // Enables the code button for a simple mobile match. The login button is enabled only when
        // the phone matches and the second field is non-empty; the second watcher repeats that
        // check, so editing either field updates it.
        edt_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Not trimmed here, unlike the click handler, so the enable checks see the raw
                // text.
                mPhoneNumber = editable.toString();
                if (RegexUtils.isMobileSimple(mPhoneNumber)) {
                    tv_getVerificationCode.setEnabled(true);
                    tv_getVerificationCode.setTextColor(ContextCompat.getColor(mContext, R.color.green_63));

                } else {
                    tv_getVerificationCode.setEnabled(false);
                    tv_getVerificationCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_bd));
                }

                //登录按钮可点击判断
                if (RegexUtils.isMobileSimple(mPhoneNumber) && !TextUtils.isEmpty(mVerificationCode)) {
                    btn_login.setEnabled(true);
                    btn_login.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btn_login.setBackgroundResource(R.drawable.shape_login_green);
                } else {
                    btn_login.setEnabled(false);
                    btn_login.setTextColor(ContextCompat.getColor(mContext, R.color.color_c33));
                    btn_login.setBackgroundResource(R.drawable.shape_login_gray);
                }

            }

        });

        // Strips spaces as they are typed and tracks the code or password for the login-button
        // check.
        edt_VerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence,final int start, int i1, int i2) {

                //把空格去掉
                if(charSequence.toString().contains(" ")){
                    String[] str = charSequence.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i=0;i<str.length;i++){
                        sb.append(str[i]);
                    }
                    edt_VerificationCode.setText(sb.toString());
                    edt_VerificationCode.setSelection(start);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // In password mode this holds the password, because the same field is used.
                mVerificationCode = editable.toString();
                //登录按钮可点击判断
                if (RegexUtils.isMobileSimple(mPhoneNumber) && !TextUtils.isEmpty(mVerificationCode)) {
                    btn_login.setEnabled(true);
                    btn_login.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btn_login.setBackgroundResource(R.drawable.shape_login_green);
                } else {
                    btn_login.setEnabled(false);
                    btn_login.setTextColor(ContextCompat.getColor(mContext, R.color.color_c33));
                    btn_login.setBackgroundResource(R.drawable.shape_login_gray);
                }
            }
        });

    }

    /****************Handler处理倒计时******************/
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    /*****************倒计时******************/
                    if (countDown > 0) {
                        tv_getVerificationCode.setText(countDown + "秒后重发");
                        tv_getVerificationCode.setEnabled(false);

                        countDown--;
                        sendEmptyMessageDelayed(1, 1000);
                    } else {
                        countDown = 60;
                        // Drops any tick still queued, so no countdown keeps running after the
                        // reset.
                        removeMessages(1);
                        tv_getVerificationCode.setEnabled(true);
                        tv_getVerificationCode.setText(mContext.getResources().getString(R.string.getVerificationCode));
                        tv_getVerificationCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_c03));
                    }
                    break;
                case 2:
                    /*****************发起登录网络请求******************/
                    loginPresenter.login(LOGIN_ACTION, "", "", weChatCode, mLoginType, JPushInterface.getRegistrationID(getApplicationContext()), "");
                    break;
            }
        }
    };


    @Override
    public void onSuccess(BaseModel baseModel, int action) {
        switch (action) {
            case LOGIN_ACTION:
                closeProgressDialog();
                MemberInfoModel member = (MemberInfoModel) baseModel.getData();
                if (member != null) {
                    // An empty phone sends the user to Ac_BindPhone, with the openId for WeChat or
                    // the Alipay user id as loginCode. This page stays open in that case.
                    if (TextUtils.isEmpty(member.getPhone())) {
                        Intent intent = new Intent(mContext, Ac_BindPhone.class);
                        if (mLoginType == 1) {
                            intent.putExtra("loginCode", member.getOpenId());
                        }
                        if (mLoginType == 2) {
                            intent.putExtra("loginCode", authCode);
                        }
                        /******************************进入设置手机号页*******************************/
                        intent.putExtra("mLoginType", mLoginType);
                        startActivity(intent);
                    } else {
                        // The member record is saved under the "com.gallelia.longyue" preference
                        // name, field by field and as a whole object.
                        SharedPreferencesUtil.putString("com.gallelia.longyue", "memberNo", member.getMemberNo());
                        SharedPreferencesUtil.putString("com.gallelia.longyue", "phone", member.getPhone());
                        SharedPreferencesUtil.putString("com.gallelia.longyue", "token", member.getToken());
                        SharedPreferencesUtil.putInt("com.gallelia.longyue","censorStatus",member.getStatusExamine());
                        SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), "com.gallelia.longyue", "MEMBER_INFO", member);

                        // Launch type 10086 opens the main page; otherwise the caller gets
                        // RESULT_OK. Both paths then close this page.
                        if (mType == 10086) {
                            Intent intent = new Intent(mContext, Ac_TravelMain.class);
                            startActivity(intent);

                        } else {
                            setResult(RESULT_OK);

                        }
                        finish();
                    }

                } else {
                    showToast("接口返回数据错误！");
                }
                break;
            case VERIFICATION_CODE_ACTION:
                showToast(baseModel.getMessage());
                break;
            case LOGIN_AIL_ACTION:
                // For this action the data is the auth string that AuthTask needs.
                String data = (String) baseModel.getData();
                aliLogion(data);//权限授权
                
                break;
        }
    }


    /**
     * authV2 blocks, so it runs on a new thread. The result map is posted to mHandler so the login
     * call and the toast happen on the main thread.
     */
    public void aliLogion(String authInfo) {

        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(mContext);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用授权接口
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * SDK_AUTH_FLAG is 1, the same as myHandler's countdown id, but the two handlers have separate
     * queues, so the ids do not collide.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // Only resultStatus "9000" together with resultCode "200" counts as success;
                    // any other pair shows "授权失败" and sends no login.
                    if (TextUtils.equals(resultStatus, "9000")

                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 传递 authResult 对象来获取用户信息
                        /**
                         * 成功获取授权信息
                         */
                        authCode = authResult.getUser_id();
                        //调用第三方登录接口
                        loginPresenter.login(LOGIN_ACTION, "", "", authCode, mLoginType, JPushInterface.getRegistrationID(getApplicationContext()), "");
                    } else {
                        Toast.makeText(mContext, "授权失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Only login opens the progress dialog, so only login closes it here; the message is shown as
     * a toast for every action.
     */
    @Override
    public void onError(int errorCode, String message, int action) {
        if (action == LOGIN_ACTION) {
            closeProgressDialog();
        }
        showToast(message);
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_login;
    }

    /**
     * Back always opens Ac_TravelMain and closes this page, instead of returning to the previous
     * screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(mContext, Ac_TravelMain.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks and any queued WeChat login so they do not touch views
        // after the page is destroyed.
        myHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    //请求标识
    private static final int VERIFICATION_CODE_ACTION = 100002;
    /**
     * These action ids are passed to the presenter and come back in onSuccess and onError to tell
     * the replies apart.
     */
    private static final int LOGIN_ACTION = 100001;
    private static final int LOGIN_AIL_ACTION = 100003;
    /**
     * The msg.what value for Alipay results sent to mHandler.
     */
    private static final int SDK_AUTH_FLAG = 1;

}
