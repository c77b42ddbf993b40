/*
 * Profile screen that shows the cached member info and lets the user change the avatar or open
 * nickname editing. initView reads the MemberInfoModel saved under "MEMBER_INFO" and fills in the
 * avatar and text fields. A tap on the avatar opens a one-image picker; the chosen file is
 * uploaded, and onFileSuccess shows the returned path and sends it to the server. onSuccess then
 * saves that path into the cached model and posts an event. mPhotoUrl carries the path between
 * those two callbacks.
 */
package com.gallelia.longyue.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.data.CoreConfig;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.AppApplication;
import com.gallelia.longyue.app.BaseActivity;
import com.gallelia.longyue.app.model.MemberInfoModel;
import com.gallelia.longyue.app.model.MessageEvent;
import com.gallelia.longyue.app.persenter.impl.FileUploadPresenterImpl;
import com.gallelia.longyue.app.persenter.impl.ModifyUserInfoPresenterImpl;
import com.gallelia.longyue.app.utils.PicassoUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Ac_ModifyUserInfo extends BaseActivity{

    /**
     * Equals UPLOAD_FILE. The upload result comes through onFileSuccess and the update result
     * through onSuccess, so each callback sees only its own.
     */
    private static final int MODIFY_USER_INFO = 10001;

    /**
     * Picker request code checked in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_PIC = 102;

    private static final int UPLOAD_FILE = 10001;

    @BindView(R.id.img_user_url)
    ImageView img_user_url;

    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_addrDetail)
    TextView tv_addrDetail;

    @BindView(R.id.tv_sex)
    TextView tv_sex;

    @BindView(R.id.tv_birthday)
    TextView tv_birthday;

    /**
     * Picker result paths; only the first is used, as the picker allows one selection.
     */
    List<String> mSelected;

    Intent mIntent;

    FileUploadPresenterImpl fileUploadPresenter;

    ModifyUserInfoPresenterImpl modifyUserInfoPresenter;

    MemberInfoModel memberInfoModel;

    /**
     * Server path returned by the upload; set in onFileSuccess and read in onSuccess.
     */
    String mPhotoUrl;

    @Override
    public int getContentViewId(final Bundle savedInstanceState) {
        return R.layout.ac_modify_user_info;
    }

    @Override
    public void initView() {
        initTitle("个人信息");
        // The member info must already be cached; every later step dereferences it.
        memberInfoModel = (MemberInfoModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.longyue", "MEMBER_INFO");
        fileUploadPresenter = new FileUploadPresenterImpl(this);
        modifyUserInfoPresenter = new ModifyUserInfoPresenterImpl(this);
        // Avatar URL is server + "image-server/" + stored path; path "a/b.jpg" gives server +
        // "image-server/a/b.jpg".
        PicassoUtils.loadHearImg(img_user_url,mContext, CoreConfig.getServer() + "image-server/"+memberInfoModel.getImgAvatar());
        tv_nick_name.setText(memberInfoModel.getNickName());
        tv_name.setText(memberInfoModel.getRealName());
        tv_addrDetail.setText(memberInfoModel.getAddrDetail());
        tv_birthday.setText(memberInfoModel.getBirthday());
        tv_sex.setText(memberInfoModel.getSex());
    }

    @OnClick({R.id.img_user_url,R.id.tv_nick_name,R.id.ly_nick_name})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_user_url:
                // One image, with camera capture allowed; captures go through the app's file
                // provider authority.
                Matisse.from(mContext)
                        .choose(MimeType.ofImage())
                        .countable(false)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.gallelia.longyue.fileprovider"))
                        .imageEngine(new PicassoEngine())
                        .forResult(REQUEST_CODE_CHOOSE_PIC);
                break;
            case R.id.tv_nick_name:
            case R.id.ly_nick_name:
                mIntent = new Intent(mContext,Ac_ModifyUserName.class);
                // Request code 10086 is matched in onActivityResult to reload the nickname.
                startActivityForResult(mIntent,10086);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==REQUEST_CODE_CHOOSE_PIC&&resultCode==RESULT_OK){
            mSelected = Matisse.obtainPathResult(data);
            // The dialog shown here is closed in onFileSuccess.
            showProgressDialog();
            fileUploadPresenter.uploadFile(UPLOAD_FILE,new File(mSelected.get(0)));
        }
        if (requestCode==10086&&resultCode==RESULT_OK){
            // Re-reads preferences because Ac_ModifyUserName saved the new nickname there before
            // returning RESULT_OK.
            memberInfoModel = (MemberInfoModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.longyue","MEMBER_INFO");
            tv_nick_name.setText(memberInfoModel.getNickName());

        }
    }

    @Override
    public void onFileSuccess(BaseModel model, int requestCode) {
        closeProgressDialog();
        if (requestCode == UPLOAD_FILE){
            // The upload's data is the stored path as a String.
            mPhotoUrl = (String) model.getData();
            PicassoUtils.loadHearImg(img_user_url,mContext,CoreConfig.getServer() + "image-server/"+mPhotoUrl);
            // MODIFY_USER_INFO is what onSuccess checks; the same update call sends "1" with
            // a nickname and "2" here with a photo path.
            modifyUserInfoPresenter.updateMemberBasic(MODIFY_USER_INFO,memberInfoModel.getMemberNo(),mPhotoUrl,"2");
        }
    }

    @Override
    public void onSuccess(BaseModel model, int requestCode) {
        if (requestCode == MODIFY_USER_INFO){
            PicassoUtils.loadHearImg(img_user_url,mContext,CoreConfig.getServer() + "image-server/"+mPhotoUrl);
            // Saving the updated model lets later reads of "MEMBER_INFO" see the new avatar; the
            // event notifies its subscribers.
            memberInfoModel.setImgAvatar(mPhotoUrl);
            EventBus.getDefault().post(new MessageEvent("RechargeSuccess"));
            SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), "com.gallelia.longyue", "MEMBER_INFO", memberInfoModel);
        }
    }

    @Override
    public void onError(int code, String message, int action) {
        showToast(message);
    }
}
