/*
 * Declares four member-account requests; the implementation passes an empty token string on every
 * one, never the stored token.
 */
package com.gallelia.longyue.app.persenter;

//登录
public interface LoginPresenter {
    void login(int requestId,String phone, String veCode, String code, int type, String clientId,String psw);
    void updatePass(int requestId,String phone,String psw,String veCode,String type);
    void fundAuthQuery(int requestId);
    void sendVerificationCode(int requestId,String phone, String time, String sign, String tag);
}
