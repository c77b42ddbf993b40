package com.gallelia.longyue.app.ui.activity;

import android.content.Intent;

/**
 * Forgotten password (from Ac_Login) or a change of password (from Ac_Setting, extra "type" 1): a
 * phone and its code, then Ac_SetNewPassword; when that is done, this closes too.
 */
public class Ac_RetrievePassword extends Ac_BindPhone {

    private static final int SET_PASSWORD_REQUEST = 1001;

    @Override
    public void initView() {
        super.initView();
        initTitle(getIntent().getIntExtra("type", 0) == 1 ? "修改密码" : "找回密码");
    }

    /** "2": the code resets a password. */
    @Override
    protected String codeTag() {
        return "2";
    }

    @Override
    protected void submit(String phone, String code) {
        Intent intent = new Intent(mContext, Ac_SetNewPassword.class);
        intent.putExtra("phone", phone);
        intent.putExtra("veCode", code);
        startActivityForResult(intent, SET_PASSWORD_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SET_PASSWORD_REQUEST && resultCode == RESULT_OK) {
            finish();
        }
    }
}
