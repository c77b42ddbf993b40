/*
 * Robolectric tests of the sign-in screens, driven through their views against the fake server.
 * Each flow types into fields and clicks. It then checks the fields the server received, the
 * toasts shown, what was stored in preferences and which activity was started or finished. Bad
 * input is refused with a toast before anything is sent. A successful sign-in stores the member
 * number, token, phone, verification status and member object. WeChat login is simulated by
 * delivering a SendAuth response to WXEntryActivity, which stores the code that the login screen
 * sends on resume.
 */
package com.gallelia.longyue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.ailen.core.utils.SharedPreferencesUtil;
import com.blankj.utilcode.util.EncryptUtils;
import com.gallelia.longyue.app.AppApplication;
import com.gallelia.longyue.app.model.MemberInfoModel;
import com.gallelia.longyue.app.ui.activity.Ac_BindPhone;
import com.gallelia.longyue.app.ui.activity.Ac_Login;
import com.gallelia.longyue.app.ui.activity.Ac_RetrievePassword;
import com.gallelia.longyue.app.ui.activity.Ac_SetNewPassword;
import com.gallelia.longyue.app.ui.activity.Ac_TravelMain;
import com.gallelia.longyue.app.ui.activity.Ac_WebView;
import com.gallelia.longyue.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in: code and password login, WeChat and Alipay, binding a phone, passwords, the agreement. */
public class LoginTest extends AppTest {

    @Test
    public void codeLoginStoresTheMemberAndOpensTheLauncher() throws Exception {
        // Extra type 10086 makes a successful sign-in open the launcher. Without it the screen
        // returns RESULT_OK instead, as the next test shows.
        Ac_Login login = start(Ac_Login.class, new Intent().putExtra("type", 10086));
        // The get-code button stays disabled until a phone number is typed.
        assertFalse(login.findViewById(R.id.tv_getVerificationCode).isEnabled());
        type(login, R.id.edt_phone_number, "13800000001");
        assertTrue(login.findViewById(R.id.tv_getVerificationCode).isEnabled());
        click(login, R.id.tv_getVerificationCode);
        Map<String, String> code = fields("app/member/sendVerificationCode.do");
        // The code request is signed: sign is the MD5 hex of the phone, the sent time field and
        // the sign key, concatenated in that order. The tag is 1 here, against 2 for password
        // retrieval.
        assertEquals(EncryptUtils.encryptMD5ToString("13800000001" + code.get("time") + "YOUR_SIGN_KEY"), code.get("sign"));
        assertEquals("1", code.get("tag"));
        toast("验证码已发送");
        // After sending, the button turns into a countdown whose text ends with the resend suffix.
        assertTrue(text(login, R.id.tv_getVerificationCode).endsWith("秒后重发"));

        type(login, R.id.edt_VerificationCode, "123456");
        click(login, R.id.btn_login);
        Map<String, String> sent = fields("app/member/login.do");
        // Code login is type 0 and sends the code as veCode.
        assertEquals("0", sent.get("type"));
        assertEquals("123456", sent.get("veCode"));
        // Preferences are written only when the reply arrives, so the test waits for memberNo
        // before reading the rest.
        await(() -> !SharedPreferencesUtil.getString(SP, "memberNo").isEmpty());
        assertEquals("M1001", SharedPreferencesUtil.getString(SP, "memberNo"));
        assertEquals("tk-M1001", SharedPreferencesUtil.getString(SP, "token"));
        assertEquals("13800000001", SharedPreferencesUtil.getString(SP, "phone"));
        // censorStatus is read with default 0, so the value 1 proves it was written from the
        // reply.
        assertEquals(1, SharedPreferencesUtil.getInt(SP, "censorStatus", 0));
        assertEquals("小龙", ((MemberInfoModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), SP, "MEMBER_INFO")).getNickName());
        assertEquals(Ac_TravelMain.class.getName(), started(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void codeLoginRefusesBadInputAndShowsServerErrors() throws Exception {
        Ac_Login login = start(Ac_Login.class);
        // Checks run in order: phone, then code, then agreement. A seven-digit phone fails the
        // first, so the later checks are not reached.
        type(login, R.id.edt_phone_number, "1380000");
        type(login, R.id.edt_VerificationCode, "123456");
        refused(() -> click(login, R.id.btn_login), "请输入正确的手机号码！");
        type(login, R.id.edt_phone_number, "13900000009");
        type(login, R.id.edt_VerificationCode, "");
        refused(() -> click(login, R.id.btn_login), "验证码不能为空！");
        // user_agreement toggles. The first click unticks it so login is refused, and the second
        // click ticks it again.
        click(login, R.id.user_agreement);
        refused(() -> click(login, R.id.btn_login), "请认真阅读用户协议！");
        click(login, R.id.user_agreement);
        type(login, R.id.edt_VerificationCode, "123456");
        click(login, R.id.btn_login);
        // The fake server does not accept 13900000009, so its error message is shown as a toast
        // and the screen stays open.
        toast("用户不存在或密码错误");
        assertFalse(login.isFinishing());
        // started without type 10086, a sign-in returns RESULT_OK
        type(login, R.id.edt_phone_number, "13800000002");
        click(login, R.id.btn_login);
        // Finishing happens on the reply, so it is awaited before the result code is read.
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void passwordLoginSendsTypeThree() throws Exception {
        Ac_Login login = start(Ac_Login.class);
        // Switching to password login reuses the code field for the password and changes the
        // checks applied to it.
        click(login, R.id.tv_password_login);
        type(login, R.id.edt_phone_number, "13800000001");
        refused(() -> click(login, R.id.btn_login), "密码不能为空！");
        type(login, R.id.edt_VerificationCode, "pass1");
        // Five characters are refused for being under eight; password1 has nine and passes.
        refused(() -> click(login, R.id.btn_login), "密码不能少于8位！");
        type(login, R.id.edt_VerificationCode, "password1");
        click(login, R.id.btn_login);
        Map<String, String> sent = fields("app/member/login.do");
        // Password login is type 3 and sends the password as psw.
        assertEquals("3", sent.get("type"));
        assertEquals("password1", sent.get("psw"));
        await(login::isFinishing);
        assertEquals("M1001", SharedPreferencesUtil.getString(SP, "memberNo"));
    }

    @Test
    public void weChatCodeSignsInAndAMemberWithoutPhoneBindsOne() throws Exception {
        // The controller is kept so the screen can later be paused and resumed, which is when it
        // picks up the stored WeChat code.
        ActivityController<Ac_Login> controller = Robolectric.buildActivity(Ac_Login.class).setup();
        Ac_Login login = controller.get();
        click(login, R.id.btn_weChat_login);
        // WeChat answers the SendAuth request through WXEntryActivity, as the SDK would
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        // WXEntryActivity finishes right after handling the response and stores its code under
        // weChatCode.
        assertTrue(start(WXEntryActivity.class, weChatAnswer(resp)).isFinishing());
        assertEquals("wx-code-1", SharedPreferencesUtil.getString(SP, "weChatCode"));

        // The resume is what makes the login screen send the stored code as login type 1.
        controller.pause().resume();
        Map<String, String> sent = fields("app/member/login.do");
        assertEquals("1", sent.get("type"));
        assertEquals("wx-code-1", sent.get("code"));
        // This member has no phone, so the reply opens Ac_BindPhone with the open id as loginCode
        // and login type 1.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bind = started(login);
        assertEquals(Ac_BindPhone.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-open-1", bind.getStringExtra("loginCode"));
        assertEquals(1, bind.getIntExtra("mLoginType", 0));

        Ac_BindPhone bindPhone = start(Ac_BindPhone.class, bind);
        type(bindPhone, R.id.edt_phone_number, "13800000003");
        click(bindPhone, R.id.tv_getVerificationCode);
        // Binding asks for a code with tag 1, the same tag as code login.
        assertEquals("1", fields("app/member/sendVerificationCode.do").get("tag"));
        type(bindPhone, R.id.edt_VerificationCode, "654321");
        click(bindPhone, R.id.btn_confirm);
        // The bind confirmation goes to login.do again, carrying the new phone and the WeChat open
        // id.
        sent = fields("app/member/login.do");
        assertEquals("13800000003", sent.get("phone"));
        assertEquals("wx-open-1", sent.get("code"));
        await(bindPhone::isFinishing);
        assertEquals("M1003", SharedPreferencesUtil.getString(SP, "memberNo"));
        assertEquals("13800000003", SharedPreferencesUtil.getString(SP, "phone"));
        // the "weChat" event closes the login screen
        assertTrue(login.isFinishing());
    }

    @Test
    public void alipaySignInIsRefused() throws Exception {
        Ac_Login login = start(Ac_Login.class);
        click(login, R.id.btn_ail_login);
        // The Alipay authorisation request reaches the server, and the fake reply makes it fail
        // with a toast.
        request("app/member/authorizationLogin.do");
        toast("授权失败");
    }

    @Test
    public void forgottenPasswordGoesThroughTheCodeToTheNewPassword() throws Exception {
        Ac_Login login = start(Ac_Login.class);
        click(login, R.id.tv_forgot_password);
        // The intent the login screen launched is started for real so the flow can continue on the
        // next screen.
        Intent intent = started(login);
        assertEquals(Ac_RetrievePassword.class.getName(), intent.getComponent().getClassName());
        Ac_RetrievePassword retrieve = start(Ac_RetrievePassword.class, intent);
        type(retrieve, R.id.edt_phone_number, "13800000001");
        click(retrieve, R.id.tv_getVerificationCode);
        // Password retrieval requests its code with tag 2.
        assertEquals("2", fields("app/member/sendVerificationCode.do").get("tag"));
        type(retrieve, R.id.edt_VerificationCode, "111222");
        click(retrieve, R.id.btn_confirm);
        // Confirming passes the phone and code on to Ac_SetNewPassword as extras.
        Intent next = started(retrieve);
        assertEquals(Ac_SetNewPassword.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phone"));
        assertEquals("111222", next.getStringExtra("veCode"));
        // A RESULT_OK from the new-password screen makes the retrieve screen finish as well.
        shadowOf(retrieve).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(retrieve.isFinishing());
    }

    @Test
    public void newPasswordMustBeLongAndRepeated() throws Exception {
        // The phone and veCode extras mirror what Ac_RetrievePassword passes along.
        Ac_SetNewPassword screen = start(Ac_SetNewPassword.class, new Intent().putExtra("phone", "13800000001").putExtra("veCode", "111222"));
        type(screen, R.id.edt_password, "pass1");
        type(screen, R.id.edt_password_a, "pass1");
        // Length is checked before equality, so a short matching pair fails on length.
        refused(() -> click(screen, R.id.btn_confirm), "密码不能少于8位！");
        type(screen, R.id.edt_password, "password2");
        type(screen, R.id.edt_password_a, "password3");
        // password2 and password3 both pass the length check but differ, so only the mismatch is
        // reported.
        refused(() -> click(screen, R.id.btn_confirm), "两次密码输入不一致！");
        type(screen, R.id.edt_password_a, "password2");
        click(screen, R.id.btn_confirm);
        // The update sends the new password together with the phone taken from the extras.
        Map<String, String> sent = fields("app/member/updatePass.do");
        assertEquals("password2", sent.get("psw"));
        assertEquals("13800000001", sent.get("phone"));
        toast("密码修改成功");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void agreementOpensTheWebView() throws Exception {
        Ac_Login login = start(Ac_Login.class);
        // The service-agreement link opens Ac_WebView with the agreement's title.
        click(login, R.id.tv_agreement_service);
        Intent intent = started(login);
        Ac_WebView web = start(Ac_WebView.class, intent);
        assertEquals("服务协议", text(web, R.id.title_bar_title));
        // The page URL is the fake server's base URL followed by a fixed file-server path.
        assertEquals(server.server.url("/") + "file-server/advert/15/996217671413001.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
