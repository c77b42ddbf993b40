/*
 * Read-only store entry whose number and name match the storeNo and storeName pair of
 * CreateOrderBean.
 */
package com.gallelia.longyue.app.model;

/**
 * A store of a city.
 */
public class ShopModel {
    private String storeNo;
    private String storeName;

    public String getStoreNo() {
        return storeNo;
    }

    public String getStoreName() {
        return storeName;
    }
}
