/*
 * Lists the member's rescue records. The whole list is fetched in one request, so load-more is
 * turned off after each reply. Each row shows the address, status, rescue number and time.
 */
package com.gallelia.longyue.app.ui.activity;

import com.ailen.core.network.model.BaseListModel;
import com.gallelia.longyue.app.BaseListActivity;
import com.gallelia.longyue.app.model.RescueCarOrderModel;
import com.gallelia.longyue.app.persenter.impl.RescueCarPresenterImpl;

/**
 * The member's rescue records, all in one reply.
 */
public class Ac_RescueCar extends BaseListActivity<RescueCarOrderModel> {

    private static final int RESCUE_ACTION = 10001;

    RescueCarPresenterImpl rescueCarPresenter;

    @Override
    public void initView() {
        initTitle("救援服务");
        rescueCarPresenter = new RescueCarPresenterImpl(this);
        super.initView();
    }

    @Override
    protected void requestPage(String pageNo) {
        // pageNo is ignored; every call asks for the whole list.
        rescueCarPresenter.getRescueList(RESCUE_ACTION, memberNo);
    }

    @Override
    public void onSuccess(BaseListModel model, int requestId) {
        super.onSuccess(model, requestId);
        // Runs after the base class handles the reply; this stops the list from asking for further
        // pages, which would only return the same records.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected String rowText(RescueCarOrderModel item) {
        return item.getRescueAddress() + "  " + item.getRescueStatus() + "\n救援单号：" + item.getRescueNo() + "\n" + item.getCreateTime();
    }
}
