/*
 * Lists the member's traffic violations through the shared list screen. Only an unpaid one opens
 * Ac_OrderPay for a result. A successful payment refreshes the list so the row's new status is
 * fetched from the server.
 */
package com.gallelia.longyue.app.ui.activity;

import android.content.Intent;

import com.gallelia.longyue.app.BaseListActivity;
import com.gallelia.longyue.app.model.IllegalModel;
import com.gallelia.longyue.app.persenter.impl.IllegalPresenterImpl;
import com.gallelia.longyue.app.utils.DoubleUtils;

/**
 * The member's traffic violations; tapping an unpaid one pays it.
 */
public class Ac_IllegalList extends BaseListActivity<IllegalModel> {

    /**
     * This is the presenter request id for list pages.
     */
    private static final int ILLEGAL_ACTION = 10001;

    /**
     * This is the activity request code for the payment screen. It is checked in onActivityResult.
     */
    private static final int PAY_ILLEGAL_REQUEST = 1001;

    IllegalPresenterImpl illegalPresenter;

    @Override
    public void initView() {
        initTitle("违章处理");
        illegalPresenter = new IllegalPresenterImpl(this);
        super.initView();
    }

    @Override
    protected void requestPage(String pageNo) {
        illegalPresenter.queryMemberCarIllegalData(ILLEGAL_ACTION, memberNo, pageNo);
    }

    @Override
    protected String rowText(IllegalModel item) {
        // Status 1 shows as unpaid and every other status as handled. For example, status 2 shows
        // as handled.
        return item.getIllegalContent() + "  " + (item.getStatus() == 1 ? "未支付" : "已处理") + "\n" + item.getIllegalAddress()
                + "\n" + item.getIllegalTime() + "  ¥" + DoubleUtils.round(item.getIllegalAmount());
    }

    @Override
    protected void onItemClick(IllegalModel item) {
        // Taps on rows with any status other than 1 are ignored.
        if (item.getStatus() == 1) {
            Intent intent = new Intent(mContext, Ac_OrderPay.class);
            intent.putExtra("orderNo", item.getOrderNo());
            intent.putExtra("price", item.getIllegalAmount());
            // Type 1 marks a violation payment. Ac_OrderConfirm sends type 0 for a rental order.
            intent.putExtra("type", 1);
            startActivityForResult(intent, PAY_ILLEGAL_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAY_ILLEGAL_REQUEST && resultCode == RESULT_OK) {
            // The pull-to-refresh reload runs only when Ac_OrderPay returns RESULT_OK. A cancelled
            // payment leaves the list as it was.
            mRefreshLayout.autoRefresh();
        }
    }
}
