/*
 * Collects four document photos, uploads each one, and then runs two server checks in a fixed
 * order. A tap on an image records its slot in picking and opens Matisse. The picked file is
 * uploaded, and onFileSuccess stores the returned path into paths at that slot and shows it.
 * Submit needs all four paths, runs the card check, and only on success runs the licence check.
 * The licence check's result is saved as the review status before RESULT_OK is returned. Any error
 * closes the dialog and stops the chain.
 */
package com.gallelia.longyue.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.data.CoreConfig;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.BaseActivity;
import com.gallelia.longyue.app.model.DrivingModel;
import com.gallelia.longyue.app.persenter.impl.FileUploadPresenterImpl;
import com.gallelia.longyue.app.utils.PicassoUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.Arrays;

/**
 * Identity check: the ID card's two sides and the licence's two pages are picked and uploaded,
 * then checked; when both checks pass, the review status is stored and RESULT_OK returned.
 */
public class Ac_IdentityAuthentication extends BaseActivity {

    /**
     * This is the request code for Matisse's result. The other three are presenter request ids
     * that onSuccess switches on.
     */
    private static final int REQUEST_CODE_CHOOSE_PIC = 102;
    private static final int UPLOAD_FILE = 10001;
    private static final int CHECK_CARD_ACTION = 10002;
    private static final int CHECK_LICENCE_ACTION = 10003;

    @BindView(R.id.img_card_front)
    ImageView img_card_front;

    @BindView(R.id.img_card_back)
    ImageView img_card_back;

    @BindView(R.id.img_licence_front)
    ImageView img_licence_front;

    @BindView(R.id.img_licence_back)
    ImageView img_licence_back;

    FileUploadPresenterImpl fileUploadPresenter;

    /**
     * This is read from the "com.gallelia.longyue" preferences and sent with both checks.
     */
    String memberNo;

    /** The uploaded paths: card front, card back, licence front, licence back. */
    String[] paths = new String[4];

    /**
     * This is the slot index (0–3) of the image being replaced. It is set on tap and read when the
     * upload returns, so only one pick and upload pair is tracked at a time.
     */
    int picking;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_identity_authentication;
    }

    @Override
    public void initView() {
        initTitle("身份认证");
        memberNo = SharedPreferencesUtil.getString("com.gallelia.longyue", "memberNo");
        fileUploadPresenter = new FileUploadPresenterImpl(this);
    }

    /**
     * The order must match paths: card front, card back, licence front, licence back.
     */
    private ImageView[] images() {
        return new ImageView[]{img_card_front, img_card_back, img_licence_front, img_licence_back};
    }

    @OnClick({R.id.img_card_front, R.id.img_card_back, R.id.img_licence_front, R.id.img_licence_back, R.id.btn_submit})
    public void onClick(View view) {
        if (view.getId() != R.id.btn_submit) {
            // The index comes from the view's position in images(). For example, tapping
            // img_licence_front gives 2, so its upload fills paths[2].
            picking = Arrays.asList(images()).indexOf(view);
            // One image at most is selectable, so the result always holds a single path.
            Matisse.from(mContext).choose(MimeType.ofImage()).maxSelectable(1).forResult(REQUEST_CODE_CHOOSE_PIC);
            return;
        }
        // Any slot still null blocks submission with a toast. A picked image only counts once its
        // upload has succeeded.
        for (String path : paths) {
            if (path == null) {
                showToast("请上传身份证正反面和驾驶证正副页！");
                return;
            }
        }
        showProgressDialog();
        // Only the card sides are checked here. onSuccess starts the licence check with paths[2]
        // and paths[3] after this check passes.
        fileUploadPresenter.checkCard(CHECK_CARD_ACTION, memberNo, paths[0], paths[1]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_PIC && resultCode == RESULT_OK) {
            showProgressDialog();
            // Index 0 is the only selection, because maxSelectable is 1. A cancelled pick leaves
            // the slot unchanged.
            fileUploadPresenter.uploadFile(UPLOAD_FILE, new File(Matisse.obtainPathResult(data).get(0)));
        }
    }

    @Override
    public void onFileSuccess(BaseModel model, int requestId) {
        closeProgressDialog();
        // The server returns the stored path as a string. It becomes the value submitted for this
        // slot.
        paths[picking] = (String) model.getData();
        // The preview URL is the server base plus "image-server/" plus the returned path.
        PicassoUtils.loadHearImg(images()[picking], mContext, CoreConfig.getServer() + "image-server/" + paths[picking]);
    }

    @Override
    public void onSuccess(BaseModel model, int requestId) {
        // A passed card check moves on to the licence check, and the progress dialog stays open.
        // Any other request id here is the licence check finishing.
        if (requestId == CHECK_CARD_ACTION) {
            fileUploadPresenter.checkDrivingLicence(CHECK_LICENCE_ACTION, memberNo, paths[2], paths[3]);
        } else {
            closeProgressDialog();
            // The statusExamine value from the licence response is saved as "censorStatus" in the
            // same preferences file as memberNo.
            SharedPreferencesUtil.putInt("com.gallelia.longyue", "censorStatus", ((DrivingModel) model.getData()).getStatusExamine());
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError(int code, String message, int requestId) {
        // Upload, card and licence failures all land here. The flow simply stops, and the user can
        // tap Submit again.
        closeProgressDialog();
        showToast(message);
    }
}
