/*
 * Profile of the signed-in member as the server returns it. Only avatar, nickname and
 * authorizationState have setters, so local edits are limited to those three; the rest change only
 * by reflection. Every field is a String, int or double, so Java serialisation of the whole object
 * works.
 */
package com.gallelia.longyue.app.model;

import java.io.Serializable;

/**
 * The member profile; also cached whole under "MEMBER_INFO".
 */
public class MemberInfoModel implements Serializable {
    private String memberNo;
    private String phone;
    private String openId;
    /**
     * Ac_BindPhone also stores this token, memberNo, phone and statusExamine one by one under
     * their own preference keys, with statusExamine under censorStatus.
     */
    private String token;
    private int statusExamine;
    private String imgAvatar;
    private String nickName;
    private String realName;
    private String addrDetail;
    private String birthday;
    private String sex;
    private String levelName;
    private int couponNum;
    private int integral;
    private double deposit;
    private int authorizationState;

    public String getMemberNo() {
        return memberNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getOpenId() {
        return openId;
    }

    public String getToken() {
        return token;
    }

    public int getStatusExamine() {
        return statusExamine;
    }

    public String getImgAvatar() {
        return imgAvatar;
    }

    public void setImgAvatar(String imgAvatar) {
        this.imgAvatar = imgAvatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSex() {
        return sex;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public int getIntegral() {
        return integral;
    }

    public double getDeposit() {
        return deposit;
    }

    public int getAuthorizationState() {
        return authorizationState;
    }

    /**
     * Codes for this int are not defined here; keep the values the server uses.
     */
    public void setAuthorizationState(int authorizationState) {
        this.authorizationState = authorizationState;
    }
}
