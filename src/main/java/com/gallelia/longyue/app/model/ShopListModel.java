package com.gallelia.longyue.app.model;

/**
 * Reply item with no field that the app reads.
 */
public class ShopListModel {
}
