/*
 * Read-only day-rental order as returned by the server, carrying status codes, pick-up and return
 * parks with coordinates, the car, times, door-delivery flags, violation and deposit state,
 * payment type and fee lines. There are no setters or constructor, so reflection such as JSON
 * parsing fills every field, and a primitive left out of a reply stays 0.
 */
package com.gallelia.longyue.app.model;

import java.util.List;

/**
 * A day-rental order. orderStatus: 1 unpaid, 2 in use, 3 finished, 4 cancelled; illegalStatus 1: a violation is unpaid; payType 1 online, 2 at the store.
 */
public class OrderModel {
    private String orderNo;
    private int orderStatus;
    private double orderAmount;
    private String modelName;
    private String modelInfo;
    private String modelImg;
    private String carPlateNo;
    private String startParkName;
    private String terminalParkName;
    /**
     * Each park has a latitude and longitude pair as doubles; keep lat and lon in matching order
     * when passing them on, since swapping them still compiles.
     */
    private double startParkLat;
    private double startParkLon;
    private double terminalParkLat;
    private double terminalParkLon;
    private String storePhone;
    private String sTime;
    private String eTime;
    private int orderDuration;
    private int isTakeCarDoor;
    private int isBackCarDoor;
    private double illegalAmount;
    private int illegalStatus;
    private double carDeposit;
    /**
     * Unlike the int status fields, the deposit state is a string, so compare it with equals
     * rather than as a number.
     */
    private String carDepositStatus;
    private int payType;
    private List<CostModel> costList;

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelInfo() {
        return modelInfo;
    }

    public String getModelImg() {
        return modelImg;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public String getStartParkName() {
        return startParkName;
    }

    public String getTerminalParkName() {
        return terminalParkName;
    }

    public double getStartParkLat() {
        return startParkLat;
    }

    public double getStartParkLon() {
        return startParkLon;
    }

    public double getTerminalParkLat() {
        return terminalParkLat;
    }

    public double getTerminalParkLon() {
        return terminalParkLon;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getSTime() {
        return sTime;
    }

    public String getETime() {
        return eTime;
    }

    public int getOrderDuration() {
        return orderDuration;
    }

    public int getIsTakeCarDoor() {
        return isTakeCarDoor;
    }

    public int getIsBackCarDoor() {
        return isBackCarDoor;
    }

    public double getIllegalAmount() {
        return illegalAmount;
    }

    public int getIllegalStatus() {
        return illegalStatus;
    }

    public double getCarDeposit() {
        return carDeposit;
    }

    public String getCarDepositStatus() {
        return carDepositStatus;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * Returns the live list, not a copy; it can be null if the reply omits it.
     */
    public List<CostModel> getCostList() {
        return costList;
    }
}
