/*
 * Shows a member's real name, ID card and licence, each with its status, from one presenter
 * request made when the screen opens. The response fills three text views, and an error is only
 * shown as a toast.
 */
package com.gallelia.longyue.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.BaseActivity;
import com.gallelia.longyue.app.model.MemberAuthenticationInfoModel;
import com.gallelia.longyue.app.persenter.impl.MemberInfoPresenterImpl;

/**
 * A verified member's identity and licence details.
 */
public class Ac_MemberInfo extends BaseActivity {

    private static final int AUTHENTICATION_INFO_ACTION = 10001;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_id_card)
    TextView tv_id_card;

    @BindView(R.id.tv_driver_license)
    TextView tv_driver_license;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_member_info;
    }

    @Override
    public void initView() {
        initTitle("认证信息");
        // The presenter is not kept in a field, and memberNo is read straight from the
        // "com.gallelia.longyue" preferences.
        new MemberInfoPresenterImpl(this).getMemberAuthenticationInfo(AUTHENTICATION_INFO_ACTION,
                SharedPreferencesUtil.getString("com.gallelia.longyue", "memberNo"));
    }

    @Override
    public void onSuccess(BaseModel model, int requestId) {
        // The response data is cast without a request-id check, because only one request is ever
        // made.
        MemberAuthenticationInfoModel info = (MemberAuthenticationInfoModel) model.getData();
        tv_name.setText("姓名：" + info.getRealName());
        tv_id_card.setText("身份证：" + info.getIdCardNo() + "  " + info.getIdCardStatus());
        tv_driver_license.setText("驾驶证：" + info.getDriverLicenseNo() + "  " + info.getDriverLicenseStatus());
    }

    @Override
    public void onError(int code, String message, int requestId) {
        // The fields stay empty on failure, with no retry.
        showToast(message);
    }
}
