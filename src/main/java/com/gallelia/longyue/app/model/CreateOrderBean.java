/*
 * Mutable order draft: each rental step sets its part (stores, dates, door options, member,
 * coupon, payment choices) through setters, and the same object is then serialised. Every field is
 * a String or int, so Java serialisation of the whole draft succeeds, for example when it travels
 * between screens in an Intent. Unset strings stay null and unset ints stay 0.
 */
package com.gallelia.longyue.app.model;

import java.io.Serializable;

/**
 * The order draft, from the rental tabs to the order screen; sent as the order's JSON. payType 1 online, 2 at the store; depositType 1 online, 2 pre-authorised, 3 at the store.
 */
public class CreateOrderBean implements Serializable {
    private String modelId;
    private String modelName;
    private String cityId;
    private String citySecondId;
    /**
     * The pick-up store and the return store each pair a number with a display name; set both
     * halves of a pair together so they stay in step.
     */
    private String storeNo;
    private String storeName;
    private String returnStoreNo;
    private String returnStoreName;
    /**
     * Start and end times are kept as plain strings; no format is checked here, so callers must
     * agree on one.
     */
    private String sTime;
    private String eTime;
    /**
     * Door-delivery choices are ints, not booleans; the class does not define their codes.
     */
    private int isTakeCarDoor;
    private int isBackCarDoor;
    private String memberNo;
    /**
     * Null while no coupon is chosen, since nothing sets it by default.
     */
    private String couponNo;
    /**
     * Until set, payType and depositType are 0, which matches none of the codes listed above.
     */
    private int payType;
    private int depositType;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCitySecondId() {
        return citySecondId;
    }

    public void setCitySecondId(String citySecondId) {
        this.citySecondId = citySecondId;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getReturnStoreNo() {
        return returnStoreNo;
    }

    public void setReturnStoreNo(String returnStoreNo) {
        this.returnStoreNo = returnStoreNo;
    }

    public String getReturnStoreName() {
        return returnStoreName;
    }

    public void setReturnStoreName(String returnStoreName) {
        this.returnStoreName = returnStoreName;
    }

    public String getSTime() {
        return sTime;
    }

    public void setSTime(String sTime) {
        this.sTime = sTime;
    }

    public String getETime() {
        return eTime;
    }

    public void setETime(String eTime) {
        this.eTime = eTime;
    }

    public int getIsTakeCarDoor() {
        return isTakeCarDoor;
    }

    public void setIsTakeCarDoor(int isTakeCarDoor) {
        this.isTakeCarDoor = isTakeCarDoor;
    }

    public int getIsBackCarDoor() {
        return isBackCarDoor;
    }

    public void setIsBackCarDoor(int isBackCarDoor) {
        this.isBackCarDoor = isBackCarDoor;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getDepositType() {
        return depositType;
    }

    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }
}
