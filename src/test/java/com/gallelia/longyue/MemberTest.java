/*
 * Robolectric tests of the member centre and its linked screens against the fake server, where
 * members M1001, M1002, M1003 and M9999 each get different replies. A test signs a member in,
 * opens a screen and waits for its asynchronous reply. It then checks the text shown, the stored
 * preferences, the requests sent and the activities started. Static helpers read the stored
 * member, name an intent's target class and write a small file that serves as a picked image.
 * uploadPages walks the four authentication pages in order. In the share test a reflective proxy
 * replaces the WeChat API so the sent requests can be inspected.
 */
package com.gallelia.longyue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.ailen.core.data.CoreConfig;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.longyue.app.AppApplication;
import com.gallelia.longyue.app.model.MemberInfoModel;
import com.gallelia.longyue.app.model.MessageEvent;
import com.gallelia.longyue.app.ui.activity.Ac_AboutUs;
import com.gallelia.longyue.app.ui.activity.Ac_Coupons;
import com.gallelia.longyue.app.ui.activity.Ac_Deposit;
import com.gallelia.longyue.app.ui.activity.Ac_IdentityAuthentication;
import com.gallelia.longyue.app.ui.activity.Ac_IllegalList;
import com.gallelia.longyue.app.ui.activity.Ac_Invoce;
import com.gallelia.longyue.app.ui.activity.Ac_Login;
import com.gallelia.longyue.app.ui.activity.Ac_LongOrderList;
import com.gallelia.longyue.app.ui.activity.Ac_MemberInfo;
import com.gallelia.longyue.app.ui.activity.Ac_ModifyUserInfo;
import com.gallelia.longyue.app.ui.activity.Ac_ModifyUserName;
import com.gallelia.longyue.app.ui.activity.Ac_OrderList;
import com.gallelia.longyue.app.ui.activity.Ac_PersonalCenter;
import com.gallelia.longyue.app.ui.activity.Ac_RescueCar;
import com.gallelia.longyue.app.ui.activity.Ac_RetrievePassword;
import com.gallelia.longyue.app.ui.activity.Ac_Setting;
import com.gallelia.longyue.app.ui.activity.Ac_TravelMain;
import com.gallelia.longyue.app.ui.activity.Ac_WebView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member centre: profile, entries, share, call, avatar, nickname, settings, about, authentication. */
public class MemberTest extends AppTest {

    /**
     * Reads the member object kept under MEMBER_INFO, which is null once a sign-out has cleared
     * it.
     */
    private static MemberInfoModel stored() {
        return (MemberInfoModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), SP, "MEMBER_INFO");
    }

    private static String className(Intent intent) {
        // Only explicit intents have a component, so this helper is used only for screens started
        // by class.
        return intent.getComponent().getClassName();
    }

    /** The picker's answer: the file of a picked image. */
    private static Intent picked(Activity activity, String name) throws Exception {
        // The file sits in the activity's cache dir and holds a few bytes. Its name is what the
        // assertions follow: the upload form carries it as filename, and the returned path is
        // upload/ plus that name.
        File file = new File(activity.getCacheDir(), name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("image");
        }
        // A file Uri in the data field is how the picker's result is handed back.
        return new Intent().setData(Uri.fromFile(file));
    }

    @Test
    public void memberCentreShowsStoresAndReloadsTheMember() throws Exception {
        signIn("M1001");
        Ac_PersonalCenter centre = start(Ac_PersonalCenter.class);
        // Waiting on the level name ensures the member reply has been applied before the other
        // fields are read.
        await(() -> text(centre, R.id.tv_levelName).equals("黄金会员"));
        assertEquals("小龙", text(centre, R.id.tv_nick_name));
        assertEquals("2 张", text(centre, R.id.tv_couponNum));
        assertEquals("120", text(centre, R.id.tv_integral));
        // The deposit is shown raw with a yuan sign as ¥1500.456, and rounded to two places as
        // 1500.46 in the amount field.
        assertEquals("¥1500.456", text(centre, R.id.tv_deposit));
        assertEquals("1500.46", text(centre, R.id.tv_deposit_amount));
        // The verified icon is identified by the resource its background drawable was created
        // from.
        assertEquals(R.mipmap.icon_authentication, shadowOf(((ImageView) centre.findViewById(R.id.img_authentication)).getBackground()).getCreatedFromResId());
        assertEquals("M1001", fields("app/member/memberInfo.do").get("memberNo"));
        // A RechargeSuccess event makes the centre fetch the member again, which shows up as a
        // second memberInfo request.
        EventBus.getDefault().post(new MessageEvent("RechargeSuccess"));
        request("app/member/memberInfo.do");

        signIn("M1002");
        Ac_PersonalCenter other = start(Ac_PersonalCenter.class);
        // For M1002 the nickname field shows the phone number and the unverified icon is used.
        await(() -> text(other, R.id.tv_nick_name).equals("13800000002"));
        assertEquals(R.mipmap.icon_authentication_un, shadowOf(((ImageView) other.findViewById(R.id.img_authentication)).getBackground()).getCreatedFromResId());
    }

    @Test
    public void codeThreeSignsTheMemberOut() throws Exception {
        // M9999 draws code 3, so opening the centre signs the member out. memberNo is cleared, the
        // member object removed, BROAD_ACTION broadcast, and login opened with type 10086 so that
        // a new sign-in returns to the launcher.
        SharedPreferencesUtil.putString(SP, "memberNo", "M9999");
        Ac_PersonalCenter centre = start(Ac_PersonalCenter.class);
        await(centre::isFinishing);
        assertEquals("", SharedPreferencesUtil.getString(SP, "memberNo"));
        assertNull(stored());
        assertEquals(CoreConfig.BROAD_ACTION, shadowOf(AppApplication.getInstance()).getBroadcastIntents().get(0).getAction());
        Intent login = started(centre);
        assertEquals(Ac_Login.class.getName(), className(login));
        assertEquals(10086, login.getIntExtra("type", 0));
    }

    @Test
    public void entriesOpenTheirScreensAndVerifiedOnesNeedTheCheck() throws Exception {
        signIn("M1001");
        Ac_PersonalCenter centre = start(Ac_PersonalCenter.class);
        await(() -> !text(centre, R.id.tv_levelName).isEmpty());
        // The two arrays are parallel: the id at index i must open the screen at the same index.
        // For example, ids[3] tv_illegal opens Ac_IllegalList, and reordering one array without
        // the other breaks the loop.
        int[] ids = {R.id.tv_short_ren, R.id.tv_long_rent, R.id.ll_coupon, R.id.tv_illegal, R.id.ll_recharge, R.id.img_heard,
                R.id.title_bar_right, R.id.rl_help, R.id.tv_rescue, R.id.tv_invoice, R.id.img_authentication};
        Class<?>[] screens = {Ac_OrderList.class, Ac_LongOrderList.class, Ac_Coupons.class, Ac_IllegalList.class, Ac_Deposit.class,
                Ac_ModifyUserInfo.class, Ac_Setting.class, Ac_WebView.class, Ac_RescueCar.class, Ac_Invoce.class, Ac_MemberInfo.class};
        for (int i = 0; i < ids.length; i++) {
            click(centre, ids[i]);
            assertEquals(screens[i].getName(), className(started(centre)));
        }

        signIn("M1002");
        Ac_PersonalCenter unverified = start(Ac_PersonalCenter.class);
        await(() -> !text(unverified, R.id.tv_levelName).isEmpty());
        // Rescue and invoice need a verified member. For M1002 each click only shows a toast, so
        // no activity is started.
        refused(() -> click(unverified, R.id.tv_rescue), "您还没有认证，请先去认证！");
        refused(() -> click(unverified, R.id.tv_invoice), "您还没有认证，请先去认证！");
        assertNull(started(unverified));
        click(unverified, R.id.img_authentication);
        // For an unverified member the authentication icon opens a screen for result with request
        // code 1008.
        assertEquals(1008, shadowOf(unverified).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void shareSendsTheStoredTextsThroughWeChatAndCallDialsTheStoredNumber() throws Exception {
        start(Ac_TravelMain.class);
        // The call number comes from the app config that the launcher stores, so the launcher is
        // started and awaited first.
        await(() -> !SharedPreferencesUtil.getString(SP, "callCommissioner").isEmpty());
        signIn("M1001");
        Ac_PersonalCenter centre = start(Ac_PersonalCenter.class);
        List<BaseReq> sent = new ArrayList<>();
        // The private api field is swapped for a proxy that records every sendReq argument and
        // answers true for boolean methods and null otherwise.
        Field api = Ac_PersonalCenter.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(centre, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                sent.add((BaseReq) args[0]);
            }
            return method.getReturnType() == boolean.class ? true : null;
        }));
        click(centre, R.id.tv_share);
        // Item 1 of the share list sends to the timeline scene. The title comes from the stored
        // texts and the page URL from the server address.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("租车就用 Longyue", req.message.title);
        assertEquals(CoreConfig.getServer() + "file-server/share/index.html", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        click(centre, R.id.rl_call_phone);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("400-800-1234", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog dials rather than calls: it starts ACTION_DIAL with a tel: Uri of
        // the stored number.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = started(centre);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void avatarIsPickedUploadedAndStored() throws Exception {
        signIn("M1001");
        // The event list is taken before the screen starts so that the RechargeSuccess event
        // posted later is captured.
        List<String> events = events();
        Ac_ModifyUserInfo info = start(Ac_ModifyUserInfo.class);
        // The name shown comes from the signed-in member's details.
        assertEquals("张三", text(info, R.id.tv_name));
        click(info, R.id.img_user_url);
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Returning a picked file uploads it, then updates the member's basic info with type 2 and
        // the returned path.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, picked(info, "face.png"));
        assertTrue(body("app/file/uploadFile.do").contains("filename=\"face.png\""));
        Map<String, String> update = fields("app/member/updateMemberBasic.do");
        assertEquals("upload/face.png", update.get("info"));
        assertEquals("2", update.get("type"));
        // The stored member is updated asynchronously, so the avatar path is awaited.
        // RechargeSuccess is also posted, which is the event that makes the centre reload the
        // member.
        await(() -> "upload/face.png".equals(stored().getImgAvatar()));
        assertTrue(events.contains("RechargeSuccess"));
    }

    @Test
    public void nicknameIsSentStoredAndShown() throws Exception {
        signIn("M1001");
        Ac_ModifyUserInfo info = start(Ac_ModifyUserInfo.class);
        click(info, R.id.ly_nick_name);
        Intent intent = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Ac_ModifyUserName.class.getName(), className(intent));
        Ac_ModifyUserName name = start(Ac_ModifyUserName.class, intent);
        // An empty nickname is refused before any request is made.
        refused(() -> click(name, R.id.btn_save), "昵称不能为空！");
        type(name, R.id.edt_nick_name, "龙小龙");
        // A canned reply with code 0 and a message makes the save fail. Its message appears as the
        // toast, and the loading dialog must be dismissed.
        answer("{\"code\":0,\"message\":\"修改失败\"}");
        click(name, R.id.btn_save);
        toast("修改失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Setting the fake server back as dispatcher restores its normal replies for the retry.
        server.server.setDispatcher(server);
        click(name, R.id.btn_save);
        Map<String, String> update = fields("app/member/updateMemberBasic.do");
        assertEquals("龙小龙", update.get("info"));
        // Type 1 marks a nickname update, against type 2 for the avatar.
        assertEquals("1", update.get("type"));
        await(name::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(name).getResultCode());
        assertEquals("龙小龙", stored().getNickName());
        // Handing RESULT_OK back to the info screen makes it refresh the nickname from the stored
        // member.
        shadowOf(info).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals("龙小龙", text(info, R.id.tv_nick_name));
    }

    @Test
    public void settingsUnfreezeOnlyInStateThreeAndLogoutAsksFirst() throws Exception {
        signIn("M1001");
        Ac_Setting setting = start(Ac_Setting.class);
        // For M1001 the pre-authorisation row starts in the state that allows unfreezing.
        assertEquals("授权解冻", text(setting, R.id.tv_pre));
        click(setting, R.id.rel_pre);
        assertEquals("M1001", fields("app/pay/fundAuthOrderUnFreeze.do").get("memberNo"));
        toast("押金预授权已解冻");
        // After the unfreeze the row shows the unauthorised state, so the same click no longer
        // sends a request.
        assertEquals("未授权", text(setting, R.id.tv_pre));
        // This first call empties the record of posts, so the emptiness check below sees only what
        // the second click sent.
        posts();
        click(setting, R.id.rel_pre);
        assertTrue(posts().isEmpty());

        click(setting, R.id.rel_password);
        // The password row opens retrieval with type 1, which gives that screen its
        // change-password title.
        assertEquals(1, started(setting).getIntExtra("type", 0));
        click(setting, R.id.rel_about);
        assertEquals(Ac_AboutUs.class.getName(), className(started(setting)));
        click(setting, R.id.rel_privacy);
        assertEquals("隐私声明", started(setting).getStringExtra("title"));

        // Logout asks first. Cancel closes the dialog and keeps memberNo. Confirm clears memberNo,
        // the token and the member object, broadcasts BROAD_ACTION, opens login and finishes
        // settings.
        click(setting, R.id.btn_login);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_dialog_cancel));
        assertFalse(dialog.isShowing());
        assertEquals("M1001", SharedPreferencesUtil.getString(SP, "memberNo"));
        click(setting, R.id.btn_login);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        assertEquals("", SharedPreferencesUtil.getString(SP, "memberNo"));
        assertEquals("", SharedPreferencesUtil.getString(SP, "token"));
        assertNull(stored());
        assertEquals(CoreConfig.BROAD_ACTION, shadowOf(AppApplication.getInstance()).getBroadcastIntents().get(0).getAction());
        assertEquals(Ac_Login.class.getName(), className(started(setting)));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void retrievePasswordFromSettingsIsTitledChange() throws Exception {
        Ac_RetrievePassword change = start(Ac_RetrievePassword.class, new Intent().putExtra("type", 1));
        assertEquals("修改密码", text(change, R.id.title_bar_title));
    }

    @Test
    public void aboutFetchesANewerVersionOnly() throws Exception {
        Ac_AboutUs about = start(Ac_AboutUs.class);
        assertEquals("Longyue 1.0", text(about, R.id.tv_version));
        // The fake server offers a newer build, which is downloaded into the files dir before the
        // text changes.
        await(() -> text(about, R.id.tv_new_version).startsWith("新版本已下载："));
        File file = new File(about.getFilesDir(), "longyue-1.1.apk");
        // substring(7) drops the seven-character prefix, leaving the path of the saved file.
        assertEquals(file.getAbsolutePath(), text(about, R.id.tv_new_version).substring(7));
        // The downloaded body is the text the fake server returns for that path, written verbatim.
        assertEquals("file file-server/app/longyue-1.1.apk", new String(Files.readAllBytes(file.toPath()), "UTF-8"));

        // Raising the installed versionCode to 2 makes the offered 1.1 no longer newer, so the
        // second screen reports it is up to date.
        shadowOf(about.getPackageManager()).getInternalMutablePackageInfo(about.getPackageName()).versionCode = 2;
        Ac_AboutUs same = start(Ac_AboutUs.class);
        await(() -> text(same, R.id.tv_new_version).equals("已是最新版本 1.1"));
        // Both screens' version checks are consumed here, after which no other post remains.
        request("app/home/NewProjectVersion.do");
        request("app/home/NewProjectVersion.do");
        assertTrue(posts().isEmpty());
    }

    @Test
    public void memberInfoShowsTheCheckedDetails() throws Exception {
        // Only memberNo is set here. The details come from the memberInfo reply, with the ID
        // number masked.
        SharedPreferencesUtil.putString(SP, "memberNo", "M1001");
        Ac_MemberInfo info = start(Ac_MemberInfo.class);
        await(() -> text(info, R.id.tv_name).equals("姓名：张三"));
        assertEquals("身份证：310101********1234  已认证", text(info, R.id.tv_id_card));
    }

    /** Picks and uploads the card's two sides and the licence's two pages, one after the other. */
    private void uploadPages(Activity auth) throws Exception {
        // Order matters: each page opens its picker for result, receives a file named page0 to
        // page3 and uploads it. The loading dialog must close before the next click.
        int[] pages = {R.id.img_card_front, R.id.img_card_back, R.id.img_licence_front, R.id.img_licence_back};
        for (int i = 0; i < pages.length; i++) {
            click(auth, pages[i]);
            shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(auth, "page" + i + ".png"));
            request("app/file/uploadFile.do");
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void authenticationUploadsFourPagesChecksThemAndStoresTheStatus() throws Exception {
        signIn("M1002");
        Ac_IdentityAuthentication auth = start(Ac_IdentityAuthentication.class);
        // Submitting with no pages is refused.
        refused(() -> click(auth, R.id.btn_submit), "请上传身份证正反面和驾驶证正副页！");
        uploadPages(auth);
        click(auth, R.id.btn_submit);
        Map<String, String> card = fields("app/member/checkCard.do");
        // Pages map by index: page1 is the card back, sent as idCardPhotoReverseUrl, and page3 is
        // the licence back, sent as driverLicensePhotoUrl2.
        assertEquals("upload/page1.png", card.get("idCardPhotoReverseUrl"));
        assertEquals("upload/page3.png", fields("app/member/checkDrivingLicence.do").get("driverLicensePhotoUrl2"));
        await(auth::isFinishing);
        // A passed check stores censorStatus 1 and returns RESULT_OK.
        assertEquals(1, SharedPreferencesUtil.getInt(SP, "censorStatus", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());

        signIn("M1003");
        Ac_IdentityAuthentication failing = start(Ac_IdentityAuthentication.class);
        uploadPages(failing);
        click(failing, R.id.btn_submit);
        // M1003's card check fails with the server's message, and the screen stays open.
        toast("身份证信息无法识别");
        assertFalse(failing.isFinishing());
    }
}
