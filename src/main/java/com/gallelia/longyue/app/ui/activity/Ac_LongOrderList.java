/*
 * Lists the member's long-rental applications through the shared list screen. The "index" extra
 * picks a status filter that stays the same for every page request. Each row shows the model,
 * status name, city and rental period.
 */
package com.gallelia.longyue.app.ui.activity;

import com.gallelia.longyue.app.BaseListActivity;
import com.gallelia.longyue.app.model.LongOrderModel;
import com.gallelia.longyue.app.persenter.impl.OrderPresenterImpl;

/**
 * The member's long-rental applications; extra "index" is the rentalStatus filter (0: all).
 */
public class Ac_LongOrderList extends BaseListActivity<LongOrderModel> {

    private static final int LONG_ORDER_LIST_ACTION = 10001;

    OrderPresenterImpl orderPresenter;

    String status;

    @Override
    public void initView() {
        initTitle("长租订单");
        int index = getIntent().getIntExtra("index", 0);
        // Index 0 sends an empty status, which means no filter. Any other index is sent as text,
        // so 3 becomes "3".
        status = index == 0 ? "" : String.valueOf(index);
        orderPresenter = new OrderPresenterImpl(this);
        super.initView();
    }

    @Override
    protected void requestPage(String pageNo) {
        // The page size is fixed at "10" for every page.
        orderPresenter.getLongOrderList(LONG_ORDER_LIST_ACTION, memberNo, status, pageNo, "10");
    }

    @Override
    protected String rowText(LongOrderModel item) {
        return item.getModelName() + "  " + item.getStatusName() + "\n" + item.getCityName()
                + "\n" + item.getSTime() + " 至 " + item.getETime();
    }
}
