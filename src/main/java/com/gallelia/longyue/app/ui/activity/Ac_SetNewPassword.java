/*
 * Screen where the user types a new password twice before it is submitted with the phone number
 * from the intent. Text watchers strip spaces from both fields and enable the confirm button only
 * while both are non-empty. confirm checks that each entry is at least 8 characters and that the
 * two match, then calls the presenter's updatePass. The result comes back through onSuccess, which
 * shows the server message and finishes with RESULT_OK, or onError, which shows a toast. The two
 * eye icons switch their own field between masked and plain text.
 */
package com.gallelia.longyue.app.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.BaseActivity;
import com.gallelia.longyue.app.persenter.impl.LoginPresenterImpl;

public class Ac_SetNewPassword extends BaseActivity {
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.edt_password_a)
    EditText edt_password_a;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.img_password)
    ImageView img_password;
    @BindView(R.id.img_password_a)
    ImageView img_password_a;
    /**
     * Each flag tracks whether its field shows plain text. Both start false, matching the masked
     * state the first tap switches away from.
     */
    boolean canSee, canSeeA;
    /**
     * Request tag that onSuccess checks before closing the screen.
     */
    private static final int UPDATP_PASSWORD_ACTION = 10001;
    LoginPresenterImpl loginPresenter;
    /**
     * password and password_a are only assigned in their field's afterTextChanged, so each stays
     * null until that field has been edited.
     */
    String veCode, password, password_a, phone;

    @OnClick(R.id.btn_confirm)
    public void confirm() {
        hideSoftKeyboard();
        // The length is counted after spaces were stripped. For example, typing "abc 1234" leaves
        // "abc1234", which is 7 characters and is rejected.
        if (password.length() < 8) {
            showToast("密码不能少于8位！");
            return;
        }
        if (password_a.length() < 8) {
            showToast("密码不能少于8位！");
            return;
        }
        // Only reached when both entries have at least 8 characters.
        if (!password.equals(password_a)) {
            showToast("两次密码输入不一致！");
            return;
        }
        // The reply comes back to onSuccess or onError carrying UPDATP_PASSWORD_ACTION as the tag.
        loginPresenter.updatePass(UPDATP_PASSWORD_ACTION, phone, password, "", "2");
    }

    @OnClick(R.id.img_password)
    public void imgPassword() {
        // The first tap shows plain text with the password_yes icon. The next tap masks the text
        // again with password_no.
        if (canSee == false) {
            img_password.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.password_yes));
            edt_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            canSee = true;
        } else {
            img_password.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.password_no));
            edt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            canSee = false;
        }
    }

    @OnClick(R.id.img_password_a)
    public void imgPasswordA() {
        // Same toggle as imgPassword, but for the confirmation field and its flag.
        if (canSeeA == false) {
            edt_password_a.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            img_password_a.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.password_yes));
            canSeeA = true;
        } else {
            edt_password_a.setTransformationMethod(PasswordTransformationMethod.getInstance());
            img_password_a.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.password_no));
            canSeeA = false;
        }
    }

    @Override
    public void initView() {
        initTitle("设置密码");
        phone = getIntent().getStringExtra("phone");
        veCode = getIntent().getStringExtra("veCode");
        loginPresenter = new LoginPresenterImpl(this);
        initListener();
    }

    /*非法的空格的过滤*/
    public void initListener() {
        edt_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Splitting on a space and joining the pieces removes every space. setText fires
                // this watcher again on space-free text, so the nested call does nothing and the
                // recursion stops.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        sb.append(str[i]);
                    }
                    edt_password.setText(sb.toString());
                    // The caret goes to the start of the edit. For example, typing a space after
                    // "abcd" gives start 4, the text "abcd" and the caret at 4.
                    edt_password.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field instead of s, so it gets the text after any space filtering. The
                // button state is then recomputed from both fields, so it follows whichever field
                // changed last.
                password = edt_password.getText().toString();
                if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(password_a)) {
                    btn_confirm.setEnabled(true);
                    btn_confirm.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btn_confirm.setBackgroundResource(R.drawable.shape_login_green);
                } else {
                    btn_confirm.setEnabled(false);
                    btn_confirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_c33));
                    btn_confirm.setBackgroundResource(R.drawable.shape_login_gray);
                }
            }
        });
        edt_password_a.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same space filter as the first field: the nested setText call sees no space and
                // returns without changing anything.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        sb.append(str[i]);
                    }
                    edt_password_a.setText(sb.toString());
                    edt_password_a.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the first watcher: it stores this field's text and then applies the same
                // both-non-empty rule to the button.
                password_a = edt_password_a.getText().toString();
                if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(password_a)) {
                    btn_confirm.setEnabled(true);
                    btn_confirm.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btn_confirm.setBackgroundResource(R.drawable.shape_login_green);
                } else {
                    btn_confirm.setEnabled(false);
                    btn_confirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_c33));
                    btn_confirm.setBackgroundResource(R.drawable.shape_login_gray);
                }
            }
        });
    }

    @Override
    public void onSuccess(BaseModel data, int tag) {
        // Only the password update closes the screen. Any other tag is ignored.
        if (tag == UPDATP_PASSWORD_ACTION) {
            showToast(data.getMessage());
            setResult(RESULT_OK, null);
            finish();
        }
    }

    @Override
    public void onError(int code, String msg, int tag) {
        // A failure only shows the message, so the user can edit the fields and retry.
        showToast(msg);
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_set_new_password;
    }
}
