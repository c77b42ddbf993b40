/*
 * Nickname editor. It prefills the field from the cached member info, and a TextWatcher keeps the
 * trimmed text in nickName. Save checks that the nickname is not empty, then sends
 * updateMemberBasic with type "1". On success it updates and saves the cached model, posts an
 * event and finishes with RESULT_OK.
 */
package com.gallelia.longyue.app.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.AppApplication;
import com.gallelia.longyue.app.BaseActivity;
import com.gallelia.longyue.app.model.MemberInfoModel;
import com.gallelia.longyue.app.model.MessageEvent;
import com.gallelia.longyue.app.persenter.impl.ModifyUserInfoPresenterImpl;

import org.greenrobot.eventbus.EventBus;

public class Ac_ModifyUserName extends BaseActivity{

    private static final int MODIFY_USER_INFO = 10001;

    @BindView(R.id.edt_nick_name)
    EditText edt_nick_name;

    ModifyUserInfoPresenterImpl modifyUserInfoPresenter;

    MemberInfoModel memberInfoModel;

    /**
     * Set only by the watcher.
     */
    String nickName;

    @Override
    public int getContentViewId(final Bundle savedInstanceState) {
        return R.layout.ac_modify_user_name;
    }

    @Override
    public void initView() {
        initTitle("修改昵称");
        memberInfoModel = (MemberInfoModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(),"com.gallelia.longyue","MEMBER_INFO");
        // This runs before the watcher is added, so the prefill does not set nickName; it stays
        // null until the user edits.
        edt_nick_name.setText(memberInfoModel.getNickName());
        modifyUserInfoPresenter = new ModifyUserInfoPresenterImpl(this);
        edt_nick_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so "  " becomes "" and fails the empty check.
                nickName = s.toString().trim();
            }
        });
    }

    @OnClick(R.id.btn_save)
    public void onClick(){
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(nickName)){
            showToast("昵称不能为空！");
            return;
        }
        showProgressDialog();
        modifyUserInfoPresenter.updateMemberBasic(MODIFY_USER_INFO,memberInfoModel.getMemberNo(),nickName,"1");
    }

    @Override
    public void onSuccess(BaseModel model, int requestCode) {
        closeProgressDialog();
        if (requestCode == MODIFY_USER_INFO){
            // The event is posted, then the cached model is updated and saved, and only then does
            // the caller get RESULT_OK. The caller reloads from preferences, so the save must come
            // first.
            EventBus.getDefault().post(new MessageEvent("RechargeSuccess"));
            memberInfoModel.setNickName(nickName);
            SharedPreferencesUtil.putPreferences(AppApplication.getInstance(),"com.gallelia.longyue","MEMBER_INFO",memberInfoModel);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError(int code, String message, int action) {
        // Closes the dialog so the user can retry.
        closeProgressDialog();
        showToast(message);
    }
}
