/*
 * Phone-binding screen for a third-party sign-in. Both buttons go through onClick, which checks
 * the phone number first; the code button requests a verification code, and confirm needs a code
 * and then calls submit. The login reply is saved to preferences and announced on EventBus before
 * the screen closes. codeTag and submit are protected so a subclass can reuse the same form for
 * another purpose.
 */
package com.gallelia.longyue.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.blankj.utilcode.util.EncryptUtils;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.AppApplication;
import com.gallelia.longyue.app.BaseActivity;
import com.gallelia.longyue.app.model.MemberInfoModel;
import com.gallelia.longyue.app.model.MessageEvent;
import com.gallelia.longyue.app.persenter.impl.LoginPresenterImpl;
import com.gallelia.longyue.app.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds a phone to a member who signed in with WeChat or Alipay (extras "loginCode" and
 * "mLoginType"), then signs in as Ac_Login does and closes the login screen.
 */
public class Ac_BindPhone extends BaseActivity {

    @BindView(R.id.edt_phone_number)
    EditText edt_phone_number;

    @BindView(R.id.edt_VerificationCode)
    EditText edt_VerificationCode;

    LoginPresenterImpl loginPresenter;

    /**
     * Request ids: onSuccess and onError are shared, so these tell the login reply from the code
     * reply.
     */
    private static final int LOGIN_ACTION = 100001;
    private static final int VERIFICATION_CODE_ACTION = 100002;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_bind_phone;
    }

    @Override
    public void initView() {
        initTitle("绑定手机号");
        loginPresenter = new LoginPresenterImpl(this);
    }

    @OnClick({R.id.tv_getVerificationCode, R.id.btn_confirm})
    public void onClick(View view) {
        // Runs before validation so the keyboard is hidden even when a toast rejects the input.
        hideSoftKeyboard();
        String phone = edt_phone_number.getText().toString().trim();
        if (!StringUtils.isMobileNO(phone)) {
            showToast("请输入正确的手机号码！");
            return;
        }
        if (view.getId() == R.id.tv_getVerificationCode) {
            long time = System.currentTimeMillis();
            // The signature is the MD5 hex of phone, the millisecond time and a fixed key, joined
            // in that order; the time is sent too, so the same value must feed both.
            String sign = EncryptUtils.encryptMD5ToString(phone + time + "YOUR_SIGN_KEY");
            loginPresenter.sendVerificationCode(VERIFICATION_CODE_ACTION, phone, String.valueOf(time), sign, codeTag());
            return;
        }
        String code = edt_VerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空！");
            return;
        }
        submit(phone, code);
    }

    /** The tag of the code request: "1" signs in. */
    protected String codeTag() {
        return "1";
    }

    /** Goes on with a phone and its code. */
    protected void submit(String phone, String code) {
        showProgressDialog();
        // mLoginType defaults to 0 when the extra is absent; the JPush registration id goes with
        // the login, and the last argument is left empty.
        loginPresenter.login(LOGIN_ACTION, phone, code, getIntent().getStringExtra("loginCode"),
                getIntent().getIntExtra("mLoginType", 0), JPushInterface.getRegistrationID(getApplicationContext()), "");
    }

    @Override
    public void onSuccess(BaseModel model, int action) {
        closeProgressDialog();
        if (action == LOGIN_ACTION) {
            MemberInfoModel member = (MemberInfoModel) model.getData();
            SharedPreferencesUtil.putString("com.gallelia.longyue", "memberNo", member.getMemberNo());
            SharedPreferencesUtil.putString("com.gallelia.longyue", "phone", member.getPhone());
            SharedPreferencesUtil.putString("com.gallelia.longyue", "token", member.getToken());
            // The review status is stored under censorStatus, a different key from its field name.
            SharedPreferencesUtil.putInt("com.gallelia.longyue", "censorStatus", member.getStatusExamine());
            SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), "com.gallelia.longyue", "MEMBER_INFO", member);
            // Posted before finish so subscribers, such as the login screen, learn that the
            // sign-in finished.
            EventBus.getDefault().post(new MessageEvent("weChat"));
            finish();
        } else {
            // A code request's reply only shows the server's message; no countdown or other state
            // is kept.
            showToast(model.getMessage());
        }
    }

    @Override
    public void onError(int code, String message, int action) {
        closeProgressDialog();
        showToast(message);
    }
}
