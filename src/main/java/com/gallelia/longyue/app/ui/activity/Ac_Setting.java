/*
 * Settings screen that shows the pre-authorization state from the cached member info and links to
 * the password, about and privacy pages. Logout asks for confirmation, clears the stored session
 * values, sends CoreConfig.BROAD_ACTION as a broadcast, and opens the login screen. Tapping the
 * pre-authorization row while the state is 3 asks the presenter to unfreeze. On success the label
 * and the in-memory state become 1 and a "RechargeSuccess" event is posted on EventBus.
 */
package com.gallelia.longyue.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.data.CoreConfig;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.AppApplication;
import com.gallelia.longyue.app.BaseActivity;
import com.gallelia.longyue.app.dialog.CustomDialog;
import com.gallelia.longyue.app.model.MemberInfoModel;
import com.gallelia.longyue.app.model.MessageEvent;
import com.gallelia.longyue.app.persenter.impl.ConfirmOrderPresenterImpl;

import org.greenrobot.eventbus.EventBus;

public class Ac_Setting extends BaseActivity {
    Intent mIntent;
    CustomDialog customDialog;
    MemberInfoModel memberInfoModel;
    @BindView(R.id.tv_pre)
    TextView tv_pre;
    ConfirmOrderPresenterImpl confirmOrderPresenter;
    /**
     * Request tag that onSuccess uses to recognise the unfreeze reply.
     */
    public static final int PRE_AUTHORIZED_THAW_ACTION = 10003;

    @OnClick(R.id.rel_password)
    public void password() {
        Intent intent = new Intent(mContext, Ac_RetrievePassword.class);
        // Opens the retrieve-password screen with type 1.
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public void initView() {
        initTitle("设置");
        confirmOrderPresenter = new ConfirmOrderPresenterImpl(this);
        memberInfoModel = (MemberInfoModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.longyue", "MEMBER_INFO");
        // Requires MEMBER_INFO to be cached, because getAuthorizationState is called on it
        // directly. States 1, 2 and 3 map to labels. Any other value leaves tv_pre with its layout
        // text.
        switch (memberInfoModel.getAuthorizationState()) {
            case 1:
                tv_pre.setText("未授权");
                break;
            case 2:
                tv_pre.setText("已授权");
                break;
            case 3:
                tv_pre.setText("授权解冻");
                break;
        }
    }

    @OnClick({R.id.btn_login, R.id.rel_about,R.id.rel_privacy,R.id.rel_pre})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                customDialog = new CustomDialog(mContext, R.style.custom_prompt_dialog,
                        "您确定要退出登录吗？", "退出登录", "取消", "确定", new CustomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // On confirm, the stored flag, memberNo, token, censorStatus and member
                        // info are all reset before the broadcast and the switch to Ac_Login with
                        // type 10086. Cancel only dismisses the dialog.
                        if (confirm) {
                            SharedPreferencesUtil.putBoolean("com.gallelia.longyue", "isShow", false);
                            SharedPreferencesUtil.putString("com.gallelia.longyue", "memberNo", null);
                            SharedPreferencesUtil.putString("com.gallelia.longyue", "token", null);
                            SharedPreferencesUtil.putInt("com.gallelia.longyue", "censorStatus", 0);
                            SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), "com.gallelia.longyue", "MEMBER_INFO", null);
                            Intent intent = new Intent();
                            intent.setAction(CoreConfig.BROAD_ACTION);
                            sendBroadcast(intent);
                            mIntent = new Intent(mContext, Ac_Login.class);
                            mIntent.putExtra("type", 10086);
                            startActivity(mIntent);
                            finish();
                        } else {
                            customDialog.dismiss();
                        }

                    }
                });
                customDialog.show();
                break;
            case R.id.rel_about:
                mIntent = new Intent(mContext, Ac_AboutUs.class);
                startActivity(mIntent);
                break;
            case R.id.rel_pre:
                // Only state 3 sends the request, and any other state makes the tap do nothing.
                // The progress dialog opened here is closed in onSuccess or onError.
                if (memberInfoModel.getAuthorizationState() == 3) {
                    showProgressDialog();
                    confirmOrderPresenter.fundAuthOrderUnFreeze(PRE_AUTHORIZED_THAW_ACTION,memberInfoModel.getMemberNo());
                }
                break;

            case R.id.rel_privacy:
                Intent intent = new Intent(mContext,Ac_WebView.class);
                // The privacy page URL is the server base from CoreConfig plus a fixed path.
                intent.putExtra("url",CoreConfig.getServer() + "file-server/advert/15/996217671413001.html");
                intent.putExtra("title","隐私声明");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel data, int tag) {
        // The progress dialog is closed for any tag before the tag is checked.
        closeProgressDialog();
        if (tag == PRE_AUTHORIZED_THAW_ACTION) {
            tv_pre.setText("未授权");
            EventBus.getDefault().post(new MessageEvent("RechargeSuccess"));
            // This changes only the in-memory model, so a later rel_pre tap no longer sends the
            // request. Nothing here writes the change back to preferences.
            memberInfoModel.setAuthorizationState(1);
            showToast(data.getMessage());
        }
    }

    @Override
    public void onError(int code, String msg, int tag) {
        // The base handler runs first. Then the progress dialog is closed and the message is
        // shown.
        super.onError(code, msg, tag);
        closeProgressDialog();
        showToast(msg);
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_setting;
    }
}
