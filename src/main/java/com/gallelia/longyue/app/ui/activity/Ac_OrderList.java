/*
 * Lists the member's rental orders page by page, filtered by the status index passed as extra
 * "index". Each row summarizes one order, and a tap opens Ac_OrderDetails for that order number.
 */
package com.gallelia.longyue.app.ui.activity;

import android.content.Intent;

import com.gallelia.longyue.app.BaseListActivity;
import com.gallelia.longyue.app.model.OrderModel;
import com.gallelia.longyue.app.persenter.impl.OrderPresenterImpl;
import com.gallelia.longyue.app.utils.DoubleUtils;

/**
 * The member's day-rental orders; extra "index" is the order-status filter (0: all).
 */
public class Ac_OrderList extends BaseListActivity<OrderModel> {

    /**
     * Indexed by order status, both here and in Ac_OrderDetails; index 0 is also the "all" filter.
     */
    public static final String[] STATUS = {"全部", "待支付", "使用中", "已完成", "已取消"};

    private static final int ORDER_LIST_ACTION = 10001;

    OrderPresenterImpl orderPresenter;

    String status;

    @Override
    public void initView() {
        initTitle("短租订单");
        int index = getIntent().getIntExtra("index", 0);
        // Index 0 sends an empty status, which means no filter; any other index is sent as its
        // number.
        status = index == 0 ? "" : String.valueOf(index);
        orderPresenter = new OrderPresenterImpl(this);
        // requestPage uses orderPresenter and status, so both are set before control passes to
        // super.initView().
        super.initView();
    }

    @Override
    protected void requestPage(String pageNo) {
        // Pages are requested 10 orders at a time.
        orderPresenter.getOrderList(ORDER_LIST_ACTION, memberNo, status, pageNo, "10");
    }

    @Override
    protected String rowText(OrderModel item) {
        return item.getModelName() + "  " + STATUS[item.getOrderStatus()] + "\n订单号：" + item.getOrderNo()
                + "\n" + item.getSTime() + " 至 " + item.getETime() + "\n¥" + DoubleUtils.round(item.getOrderAmount());
    }

    @Override
    protected void onItemClick(OrderModel item) {
        Intent intent = new Intent(mContext, Ac_OrderDetails.class);
        intent.putExtra("orderNo", item.getOrderNo());
        startActivity(intent);
    }
}
