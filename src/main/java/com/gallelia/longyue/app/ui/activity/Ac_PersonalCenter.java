/*
 * Shows the signed-in member's profile summary and routes taps to rental, coupon, recharge, help,
 * phone and share actions. initView sets up the toolbar, the WeChat API handle and share texts,
 * then registers for EventBus and starts a member-info fetch. Each successful fetch stores the
 * member data in preferences, fills the labels and avatar, and sets censorStatus. Later clicks
 * read censorStatus to decide whether authentication-gated screens may open. A recharge event or a
 * good result from the authentication screen triggers the same fetch again, and error code 3
 * clears the stored session and sends the user to login.
 */
package com.gallelia.longyue.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.data.CoreConfig;
import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.AppApplication;
import com.gallelia.longyue.app.BaseActivity;
import com.gallelia.longyue.app.model.InitAppModel;
import com.gallelia.longyue.app.model.MemberInfoModel;
import com.gallelia.longyue.app.model.MessageEvent;
import com.gallelia.longyue.app.model.ShareModel;
import com.gallelia.longyue.app.persenter.impl.MemberInfoPresenterImpl;
import com.gallelia.longyue.app.toolbar.ToolbarOptions;
import com.gallelia.longyue.app.utils.DoubleUtils;
import com.gallelia.longyue.app.utils.PicassoUtils;
import com.gallelia.longyue.app.utils.ShareUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Ac_PersonalCenter extends BaseActivity {

    /**
     * Read from preferences once in initView and reused for every refetch; onSuccess writes the
     * server's number back to the same key but does not update this field.
     */
    String memberNo;

    @BindView(R.id.img_authentication)
    ImageView img_authentication;

    @BindView(R.id.img_heard)
    ImageView img_heard;


    @BindView(R.id.tv_levelName)
    TextView tv_levelName;

    @BindView(R.id.tv_couponNum)
    TextView tv_couponNum;

    @BindView(R.id.tv_integral)
    TextView tv_integral;

    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;

    @BindView(R.id.tv_deposit)
    TextView tv_deposit;

    @BindView(R.id.tv_deposit_amount)
    TextView tv_deposit_amount;

    MemberInfoModel memberInfoModel;

    MemberInfoPresenterImpl memberInfoPresenter;

    Intent mIntent;

    /**
     * Stays 0 until a member fetch succeeds, so until then the rescue and invoice taps only toast
     * and the badge shows as unverified; only the value 1 unlocks gated actions.
     */
    int censorStatus;

    /**
     * Tag passed with every getMemberInfo call so onSuccess can pick member-info replies out of
     * the shared success callback.
     */
    private static final int MEMBER_INFO_ACTION = 100001;

    /**
     * Holds the bottom share sheet while it is open; set back to null as soon as an item is
     * picked.
     */
    Dialog dialog;

    IWXAPI api;

    InitAppModel initAppModel;

    String share_title;
    String share_content;
    String share_url;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_personal_center;
    }

    @Override
    public void initView() {
        initTitle();

        // StyledDialog is initialised here because the share click later builds its bottom sheet
        // through it.
        StyledDialog.init(this);

        api = WXAPIFactory.createWXAPI(this,getResources().getString(R.string.wx_appid),false);

        // Title and content both default to the app name; each cached share field replaces its
        // default only when non-empty, so share_url stays null unless a non-empty URL was cached.
        share_title = getResources().getString(R.string.app_name);
        share_content = share_title;
        initAppModel = (InitAppModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.longyue", "initAppModel");
        if (initAppModel!=null){
            ShareModel shareVo = initAppModel.getShareVo();
            if (shareVo != null){
                if (!TextUtils.isEmpty(shareVo.getShareTitle())){
                    share_title = shareVo.getShareTitle();
                }
                if (!TextUtils.isEmpty(shareVo.getShareContent())){
                    share_content = shareVo.getShareContent();
                }
                if (!TextUtils.isEmpty(shareVo.getShareUrl())){
                    share_url = shareVo.getShareUrl();
                }
            }
        }
        // Registration is paired with the unregister in onDestroy; without it getPaySuccessEvent
        // never fires.
        EventBus.getDefault().register(this);
        // The spinner is closed by onSuccess or onError, whichever the fetch ends in.
        showProgressDialog();
        memberNo = SharedPreferencesUtil.getString("com.gallelia.longyue", "memberNo");

        memberInfoPresenter = new MemberInfoPresenterImpl(this);

        memberInfoPresenter.getMemberInfo(MEMBER_INFO_ACTION, memberNo);
    }


    //充值成功刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaySuccessEvent(MessageEvent event) {
        // Only the "RechargeSuccess" message triggers a refetch; every other event is ignored.
        if (event.getMessage().equals("RechargeSuccess")) {
            memberInfoPresenter.getMemberInfo(MEMBER_INFO_ACTION, memberNo);
        }
    }

    @Override
    public void onSuccess(BaseModel model, int action) {
        // The spinner closes before super runs, for every action, not only MEMBER_INFO_ACTION.
        closeProgressDialog();
        super.onSuccess(model, action);
        if (action == MEMBER_INFO_ACTION) {
            memberInfoModel = (MemberInfoModel) model.getData();
            // Member number, review status and the whole model are persisted, so onActivityResult
            // and later launches read current values.
            SharedPreferencesUtil.putString("com.gallelia.longyue", "memberNo", memberInfoModel.getMemberNo());
            SharedPreferencesUtil.putInt("com.gallelia.longyue", "censorStatus", memberInfoModel.getStatusExamine());
            SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), "com.gallelia.longyue", "MEMBER_INFO", memberInfoModel);
            tv_levelName.setText(memberInfoModel.getLevelName());
            // Shows the phone number when the nickname is null or empty.
            if (TextUtils.isEmpty(memberInfoModel.getNickName())){
                tv_nick_name.setText(memberInfoModel.getPhone());
            } else {
                tv_nick_name.setText(memberInfoModel.getNickName());
            }
            tv_couponNum.setText(memberInfoModel.getCouponNum() + " 张");
            tv_integral.setText(String.valueOf(memberInfoModel.getIntegral()));
            // The deposit appears twice: raw after "¥" here, and passed through DoubleUtils.round
            // with 2 in tv_deposit_amount.
            tv_deposit.setText("¥" + memberInfoModel.getDeposit());
            // Must be set before setAuthentication below, which picks the badge from this field.
            censorStatus = memberInfoModel.getStatusExamine();
            tv_deposit_amount.setText(DoubleUtils.round(memberInfoModel.getDeposit(), 2));

            // Avatar URL is the server base, then "image-server/", then the avatar path; base S
            // with avatar path P gives S + "image-server/" + P.
            String url = CoreConfig.getServer() + "image-server/" + memberInfoModel.getImgAvatar();

            PicassoUtils.loadHearImg(img_heard, mContext, url);

            setAuthentication();
        }
    }

    /**
     * Error code 3 logs the user out. Any other code only closes the spinner and leaves handling to
     * super.
     */
    @Override
    public void onError(int code, String errorMsg, int action) {
        // super runs before the spinner closes here, the reverse of onSuccess.
        super.onError(code, errorMsg, action);
        closeProgressDialog();
        if (code == 3) {
            // Clears every session key that onSuccess wrote, then broadcasts
            // CoreConfig.BROAD_ACTION before opening login.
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
            // finish removes this screen, so Back from login does not return to a logged-out
            // profile.
            finish();

        }
    }


    @OnClick({R.id.img_heard, R.id.img_authentication, R.id.tv_rescue, R.id.tv_illegal, R.id.ll_coupon, R.id.tv_short_ren, R.id.tv_long_rent, R.id.tv_travel_booking, R.id.tv_share, R.id.rl_help, R.id.tv_invoice, R.id.ll_recharge,
    R.id.rl_call_phone})
    public void onClick(View view) {
        // One handler serves every bound view and branches on the view id; an id with no case does
        // nothing.
        switch (view.getId()) {
            //长租订单页面
            case R.id.tv_long_rent:
                mIntent = new Intent(mContext, Ac_LongOrderList.class);
                mIntent.putExtra("index", 0);
                startActivity(mIntent);
                break;
            //短租订单
            case R.id.tv_short_ren:
                mIntent = new Intent(mContext, Ac_OrderList.class);
                mIntent.putExtra("index", 0);
                startActivity(mIntent);
                break;
            //会员中心可用优惠券列表
            case R.id.ll_coupon:
                mIntent = new Intent(mContext, Ac_Coupons.class);
                mIntent.putExtra("type", 1);
                startActivity(mIntent);
                break;
            //个人信息 上传头像修改页面
            case R.id.img_heard:
                 mIntent = new Intent(mContext, Ac_ModifyUserInfo.class);
                 startActivity(mIntent);
                break;
            //认证信息
            case R.id.img_authentication:
                // Verified members open their member info; anyone else opens authentication for a
                // result, under request code 1008, which onActivityResult checks.
                if (censorStatus == 1) {
                    mIntent = new Intent(mContext, Ac_MemberInfo.class);
                    startActivity(mIntent);
                } else {
                    mIntent = new Intent(mContext, Ac_IdentityAuthentication.class);
                    startActivityForResult(mIntent, 1008);
                }
                break;
            //救援服务
            case R.id.tv_rescue:
                if(censorStatus==1){
                    mIntent = new Intent(mContext, Ac_RescueCar.class);
                    startActivity(mIntent);
                }else{
                    showToast("您还没有认证，请先去认证！");
                }

                break;
            //违章处理记录列表
            case R.id.tv_illegal:
                mIntent = new Intent(mContext, Ac_IllegalList.class);
                startActivity(mIntent);
                break;
            //申请发票
            case R.id.tv_invoice:
                if(censorStatus == 1){
                    startActivity(new Intent(mContext,Ac_Invoce.class));
                }else {
                    showToast("您还没有认证，请先去认证！");
                }
                break;
            //充值
            case R.id.ll_recharge:
                mIntent = new Intent(mContext, Ac_Deposit.class);
                startActivity(mIntent);
                break;
            //拨打电话
            case R.id.rl_call_phone:
                // The number is read from preferences at click time, so a value saved after this
                // screen opened is still used.
                final String phoneNum = SharedPreferencesUtil.getString("com.gallelia.longyue", "callCommissioner");
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("拨打电话")
                        .setMessage(phoneNum)
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            // ACTION_DIAL only opens the dialer with the number filled in; a
                            // device with no dialer throws ActivityNotFoundException, which is
                            // caught and shown as a toast.
                            mIntent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phoneNum);
                            mIntent.setData(data);
                            try {
                                //调出拨号界面
                                startActivity(mIntent);
                            } catch (ActivityNotFoundException e) {
                                showToast("该设备无通话功能");
                            }
                        })
                        .show();
                break;
            //帮助中心
            case R.id.rl_help:
                Intent intent = new Intent(mContext, Ac_WebView.class);
                // Help opens in Ac_WebView at a fixed path under the current server base.
                intent.putExtra("url",CoreConfig.getServer() + "file-server/advert/15/996217671413001.html");
                intent.putExtra("title","帮助中心");
                startActivity(intent);
                break;
            case R.id.tv_share:
                // Picking an item dismisses the sheet and clears the field before sharing; the
                // item position, 0 or 1, is passed unchanged as the last argument of sendWXMsg.
                dialog = StyledDialog.buildBottomItemDialog(Arrays.asList("分享至好友", "分享至朋友圈"), "取消", new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        dialog.dismiss();
                        dialog = null;
                        switch (position){
                            case 0:
                                ShareUtils.sendWXMsg(api,Ac_PersonalCenter.this,share_title,share_content,share_url,0);
                                break;
                            case 1:
                                ShareUtils.sendWXMsg(api,Ac_PersonalCenter.this,share_title,share_content,share_url,1);
                                break;
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * Builds the toolbar with a settings icon that opens Ac_Setting, then hands the options to the
     * base class's initTitle.
     */
    public void initTitle() {
        ToolbarOptions.Builder builder = new ToolbarOptions.Builder();
        builder.titleText(getResources().getString(R.string.personal_center))
                .rightMenuImage(R.mipmap.icon_setting)
                .rightMenuOnClick(view -> {
                    mIntent = new Intent(mContext, Ac_Setting.class);
                    startActivity(mIntent);
                });

        initTitle(new ToolbarOptions(builder));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a RESULT_OK from the authentication screen: it reads the stored review
        // status (default 0) at once, then refetches, and that fetch's onSuccess sets censorStatus
        // again and redraws the badge.
        if (requestCode == 1008 && resultCode == Activity.RESULT_OK) {
            censorStatus = SharedPreferencesUtil.getInt("com.gallelia.longyue", "censorStatus", 0);
            memberInfoPresenter.getMemberInfo(MEMBER_INFO_ACTION, memberNo);
        }
    }

    /**
     * Status 1 gets the verified badge; every other value, including the default 0, gets the
     * unverified one.
     */
    private void setAuthentication() {
        if (censorStatus == 1) {
            img_authentication.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icon_authentication));
        } else {
            img_authentication.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icon_authentication_un));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so the destroyed activity no longer receives recharge
        // events.
        EventBus.getDefault().unregister(this);
    }
}
